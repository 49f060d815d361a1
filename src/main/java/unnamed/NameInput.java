package unnamed;

public final class NameInput {
    
    private int index = 0;
    private int timer = 120;
    private int length = 0;
    private int state = 1;
    private int lives = 5;
    private String text = "";
    private char[] buffer = new char[10];

    public NameInput(int state, int index, int timer, int lives, String text) {
        this.state = state; 
        this.index = index;
        this.timer = timer; 
        this.lives = lives; 
        this.text = text; 
        this.length = 0; 
        this.buffer = new char[10]; 
    }
    
    public NameInput() {
        
    }
    
    public final void reset() {
        this.state = 1; 
        this.index = 0; 
        this.timer = 0; 
        this.lives = 5; 
        this.text = ""; 
        this.length = 0; 
        this.buffer = new char[10]; 
    }
    
    public final void setState(int state) {
        this.state = state; 
    }
    
    public final void setScore(int i) {
        this.index = i; 
    }
    
    public final void resetTimer(int t) {
        this.timer = 0; 
    }
    
    public final void setLives(int l) {
        this.lives = l; 
        if (l < 0) {
            this.lives = 0; 
        }
    }
    
    public final void setText(char[] text) {
        this.text = new String(text).trim(); 
    }
    
    public final void resetLength(int l) {
        this.length = 0; 
    }
    
    public final void appendChar(char c) {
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
        if (this.length >= 0) {
            if (this.length > 0) {
                this.length--; 
            }
            this.buffer[this.length] = '\0'; 
        }
    }
    
    public final int getState() {
        return this.state; 
    }
    
    public final int getScore() {
        return this.index; 
    }
    
    public final int getTimer() {
        return this.timer; 
    }
    
    public final int getLives() {
        return this.lives; 
    }
    
    public final String getText() {
        return this.text; 
    }
    
    public final int getLength() {
        return this.length; 
    }
    
    public final char[] getBuffer() {
        return this.buffer; 
    }
}
