package unnamed;

public final class Countdown {
	public boolean active     = false;   
    public int baseY;          
    public int baseX;                
        
	public Countdown() {
	}
	public final void attachTo(Settings s) {
		this.active = true; 
		this.baseY = 128 - 18; 
		this.baseX = s.offsetY + 18;
	}
}
