/*
 * Holds one run's level, score, bonus, lives and player name, plus a ten-slot buffer into which a
 * name is typed. appendChar and deleteChar edit the buffer, using length as the cursor, and
 * setName turns a finished buffer into the stored name.
 */
package unnamed;

public final class NameInput {
    
    private int score = 0;
    private int bonus = 120;
    private int length = 0;
    private int level = 1;
    private int lives = 5;
    private String name = "";
    private char[] buffer = new char[10];

    public NameInput(int level, int score, int bonus, int lives, String name) {
        this.level = level; 
        this.score = score;
        this.bonus = bonus; 
        this.lives = lives; 
        this.name = name; 
        this.length = 0; 
        this.buffer = new char[10]; 
    }
    
    public NameInput() {
        
    }
    
    public final void reset() {
        this.level = 1; 
        this.score = 0; 
        this.bonus = 0; 
        this.lives = 5; 
        this.name = ""; 
        this.length = 0; 
        this.buffer = new char[10]; 
    }
    
    public final void setLevel(int level) {
        this.level = level; 
    }
    
    public final void setScore(int score) {
        this.score = score; 
    }
    
    public final void resetBonus(int t) {
        this.bonus = 0; 
    }
    
    public final void setLives(int l) {
        this.lives = l; 
        // Negative lives are clamped to zero.
        if (l < 0) {
            this.lives = 0; 
        }
    }
    
    public final void setName(char[] name) {
        // trim drops the NUL padding left in unused slots, so {'A','B','\0',...} becomes "AB".
        this.name = new String(name).trim(); 
    }
    
    public final void resetLength(int l) {
        this.length = 0; 
    }
    
    public final void appendChar(char c) {
        // Only ASCII letters and digits are stored, and nothing more once ten are held; any other
        // input is ignored.
        if (this.length < 10 && (
                (c >= 'A' && c <= 'Z') || 
                (c >= 'a' && c <= 'z') || 
                (c >= '0' && c <= '9'))) {
            this.buffer[this.length] = c; 
            this.length++; 
        }
    }
    
    public final void clearBuffer() {
        for (int i = 0; i < this.buffer.length; i++) {
            this.buffer[i] = '\0'; 
        }
        this.length = 0; 
    }
    
    public final void deleteChar() {
        // At length 3 the count drops to 2 and slot 2 is zeroed; at length 0, slot 0 is zeroed and
        // length stays 0.
        if (this.length >= 0) {
            if (this.length > 0) {
                this.length--; 
            }
            this.buffer[this.length] = '\0'; 
        }
    }
    
    public final int getLevel() {
        return this.level; 
    }
    
    public final int getScore() {
        return this.score; 
    }
    
    public final int getBonus() {
        return this.bonus; 
    }
    
    public final int getLives() {
        return this.lives; 
    }
    
    public final String getName() {
        return this.name; 
    }
    
    public final int getLength() {
        return this.length; 
    }
    
    /**
     * Returns the live array rather than a copy, so callers see later edits, and their own writes
     * change this object.
     */
    public final char[] getBuffer() {
        return this.buffer; 
    }
}
