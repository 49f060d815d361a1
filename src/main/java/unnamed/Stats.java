package unnamed;

public final class Stats {
 public int   criticalChance;           
 public  int   flashIntensity;    
 public  int   animationFrame;        
 public  int   textureLevel;          
 public int level;      
    public  boolean hitted     = false;    
}
