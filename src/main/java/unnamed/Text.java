/*
 * Holds the menu and game strings in six languages as parallel arrays, with currentText pointing
 * at the active one, English at start. Screens read fixed indices from currentText: for example 2
 * is the high-score title, 7 and 8 are Yes and No, 11 is Back, 14 is the music question and 24 is
 * the about text. Every array must therefore keep the same order and the same length of 30.
 * Changing the language means pointing currentText at another array, which the tests show the
 * settings screen doing. The two flags are static state read across screens.
 */
package unnamed;

public final class Text
{
    // true on a portrait display: every frame is drawn turned a quarter (set by Game)
    public static boolean portrait = false;
    // true: the menu's Continue is greyed and skipped
    public static boolean continueDisabled = false;

    /**
     * Empty entries only hold their slots so that later indices stay aligned; index 24 is the long
     * text that the about screen wraps into lines.
     */
    public static final String[] englishText =
    {
        "New game", "Continue", "High score", "About", "Settings", "Help", "Exit",
        "Yes", "No", "Exit the game?", "Volume", "Back", "Level", "Score", "Play music?", "", "",
        "Menu", "Play again", "You win!", "Language", "", "", "Game over",
        "Songoku runs along the road. Jump over the pits, punch the monsters and fire the kamehameha at the bosses. Gather the seven dragon balls to win. Keys: 2 jump, 8 duck, 5 punch, 6 kamehameha.",
        "", "Sound on", "Sound off", "Name:", "Score:"
    };
    public static final String[] vietnameseText =
    {
        "Chơi mới", "Tiếp tục", "Điểm cao", "Giới thiệu", "Cài đặt", "Hướng dẫn", "Thoát",
        "Có", "Không", "Thoát trò chơi?", "Âm lượng", "Quay lại", "Màn", "Điểm", "Bật nhạc?", "", "",
        "Menu", "Chơi lại", "Bạn đã thắng!", "Ngôn ngữ", "", "", "Thua rồi",
        "Songoku chạy trên con đường. Nhảy qua hố, đấm quái vật và bắn kamehameha vào trùm. Thu thập bảy viên ngọc rồng để chiến thắng. Phím: 2 nhảy, 8 cúi, 5 đấm, 6 kamehameha.",
        "", "Bật âm thanh", "Tắt âm thanh", "Tên:", "Điểm:"
    };
    public static final String[] frenchText =
    {
        "Nouvelle partie", "Continuer", "Meilleurs scores", "À propos", "Réglages", "Aide", "Quitter",
        "Oui", "Non", "Quitter le jeu ?", "Volume", "Retour", "Niveau", "Score", "Jouer la musique ?", "", "",
        "Menu", "Rejouer", "Vous avez gagné !", "Langue", "", "", "Partie terminée",
        "Songoku court sur la route. Saute les trous, frappe les monstres et lance le kamehameha sur les boss. Rassemble les sept boules de cristal pour gagner. Touches : 2 sauter, 8 se baisser, 5 frapper, 6 kamehameha.",
        "", "Son activé", "Son coupé", "Nom :", "Score :"
    };
    public static final String[] portugueseText =
    {
        "Novo jogo", "Continuar", "Recordes", "Sobre", "Configurações", "Ajuda", "Sair",
        "Sim", "Não", "Sair do jogo?", "Volume", "Voltar", "Nível", "Pontos", "Tocar música?", "", "",
        "Menu", "Jogar de novo", "Você venceu!", "Idioma", "", "", "Fim de jogo",
        "Songoku corre pela estrada. Pule os buracos, soque os monstros e lance o kamehameha nos chefões. Junte as sete esferas do dragão para vencer. Teclas: 2 pular, 8 abaixar, 5 socar, 6 kamehameha.",
        "", "Som ligado", "Som desligado", "Nome:", "Pontos:"
    };
    public static final String[] khmerText =
    {
        "ល្បែងថ្មី", "បន្ត", "ពិន្ទុខ្ពស់", "អំពី", "ការកំណត់", "ជំនួយ", "ចាកចេញ",
        "បាទ", "ទេ", "ចាកចេញពីល្បែង?", "កម្រិតសំឡេង", "ត្រឡប់", "កម្រិត", "ពិន្ទុ", "ចាក់តន្ត្រី?", "", "",
        "ម៉ឺនុយ", "លេងម្ដងទៀត", "អ្នកឈ្នះ!", "ភាសា", "", "", "ចាញ់ហើយ",
        "សុងហ្គោគូ រត់តាមផ្លូវ។ លោតរំលងរណ្ដៅ វាយសត្វចម្លែក និងបាញ់កាមេហាមេហា ទៅលើមេធំ។ ប្រមូលគ្រាប់នាគ ទាំងប្រាំពីរ ដើម្បីឈ្នះ។",
        "", "បើកសំឡេង", "បិទសំឡេង", "ឈ្មោះ:", "ពិន្ទុ:"
    };
    /**
     * The same Vietnamese strings written in plain ASCII without diacritics.
     */
    public static final String[] vietnameseAltText =
    {
        "Choi moi", "Tiep tuc", "Diem cao", "Gioi thieu", "Cai dat", "Huong dan", "Thoat",
        "Co", "Khong", "Thoat tro choi?", "Am luong", "Quay lai", "Man", "Diem", "Bat nhac?", "", "",
        "Menu", "Choi lai", "Ban da thang!", "Ngon ngu", "", "", "Thua roi",
        "Songoku chay tren con duong. Nhay qua ho, dam quai vat va ban kamehameha vao trum. Thu thap bay vien ngoc rong de chien thang. Phim: 2 nhay, 8 cui, 5 dam, 6 kamehameha.",
        "", "Bat am thanh", "Tat am thanh", "Ten:", "Diem:"
    };

    /**
     * The tests compare this with the arrays by identity (assertSame), so assign one of the arrays
     * itself, not a copy.
     */
    public static String[] currentText = englishText;
}
