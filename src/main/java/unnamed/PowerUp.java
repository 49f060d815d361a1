/*
 * A plain field holder for a power-up's position, kind and size, which starts inactive.
 */
package unnamed;

public final class PowerUp {
 public int   posX;           
 public  int   posY;    
 public  int   kind;        
 public  int   width;          
 public int height;      
    public  boolean active     = false;    
}
