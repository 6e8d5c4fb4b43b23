/*
 * Plain mutable holder for one item's text, icon, color and type values, kept in public fields
 * with no logic.
 */
package ir.symebex.zabanbaaz4000.classes.custom.lucky_wheel.model;

public class LuckyItem {

    public  String secondaryText;
    public  int    secondaryTextOrientation;
    public  String topText;
    public int color ;
    public  int    icon;
    public  int    type;

    public LuckyItem() {
    }

    /**
     * Leaves secondaryText null and secondaryTextOrientation zero.
     */
    public LuckyItem (String topText,int icon ,int color ,int type ){
        this.topText = topText;
        this.icon =icon;
        this.color =color;
        this.type =type;

    }

}
