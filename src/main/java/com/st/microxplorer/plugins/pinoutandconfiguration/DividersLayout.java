package com.st.microxplorer.plugins.pinoutandconfiguration;

import javax.swing.JSplitPane;

/**
 * Defines a divide bar layout in the user interface (GUI) of MicroXplorer
 */
public class DividersLayout {

    /**
     * The name of the layout
     */
    private String nameLayout;
    /**
     * Used in conjunction with the setLocDiv() method, it specifies the relative location of each
     * horizontal or vertical divide bar. The locations are expressed as a number between 0 to 1, where 0 indicates the
     * line is at the far left (or top) and 1 is at the far right (or bottom).
     */
    private double locDiv1;
    private double locDiv2;
    private double locDiv3;
    private double locDiv4;
    /**
     * We define four objects of type {@link JSplitPane} representing each of the four divide bars horizontal or vertical
     */
    private JSplitPane splitPane1;
    private JSplitPane splitPane2;
    private JSplitPane splitPane3;
    private JSplitPane splitPane4;
    /**
     * Orientation describing the groups of components laid out along this JSplitPane.
     */
    private int orientation1;
    private int orientation2;
    private int orientation3;
    private int orientation4;

    /**
     * Stores the values as given without checking that locations lie between 0 and 1. The split
     * panes are not created here and stay null.
     */
    public DividersLayout(String name, double locDiv1, double locDiv2, double locDiv3, double locDiv4, int orientation1,
                          int orientation2, int orientation3, int orientation4) {
        this.nameLayout = name;
        this.locDiv1 = locDiv1;
        this.locDiv2 = locDiv2;
        this.locDiv3 = locDiv3;
        this.locDiv4 = locDiv4;
        this.orientation1 = orientation1;
        this.orientation2 = orientation2;
        this.orientation3 = orientation3;
        this.orientation4 = orientation4;
    }

    /**
     * Updates the layout; a null name or a value of -1 leaves the corresponding setting unchanged.
     */
    public void updateDividersLayout(String name, double newLocDiv1, double newLocDiv2, double newLocDiv3, double newLocDiv4,
                                     int newOrientation1, int newOrientation2, int newOrientation3, int newOrientation4) {
        // A null name keeps the current name; an empty string replaces it.
        if(name != null) { this.nameLayout = name; }
        // -1 acts as the "keep current" marker, so -1 itself can never be stored through this
        // method; use setLocDiv1..4 to assign it. A legitimate location of 0 is applied.
        if(newLocDiv1 != -1) { this.locDiv1 = newLocDiv1; }
        if(newLocDiv2 != -1) { this.locDiv2 = newLocDiv2; }
        if(newLocDiv3 != -1) { this.locDiv3 = newLocDiv3; }
        if(newLocDiv4 != -1) { this.locDiv4 = newLocDiv4; }
        // The same -1 marker applies to orientations, so an orientation of -1 can only come from
        // the constructor.
        if(newOrientation1 != -1) { this.orientation1 = newOrientation1; }
        if(newOrientation2 != -1) { this.orientation2 = newOrientation2; }
        if(newOrientation3 != -1) { this.orientation3 = newOrientation3; }
        if(newOrientation4 != -1) { this.orientation4 = newOrientation4; }
    }

    /**
     * Assigns all four locations unconditionally, with no -1 skipping and no range check, so
     * values outside 0 to 1 are stored as given.
     */
    public void setLocDiv(double newLocDiv1, double newLocDiv2, double newLocDiv3, double newLocDiv4) {
        setLocDiv1(newLocDiv1);
        setLocDiv2(newLocDiv2);
        setLocDiv3(newLocDiv3);
        setLocDiv4(newLocDiv4);
    }

    public void setLocDiv1(double locDiv){ this.locDiv1 = locDiv;}

    public void setLocDiv2(double locDiv){ this.locDiv2 = locDiv;}

    public void setLocDiv3(double locDiv){ this.locDiv3 = locDiv;}

    public void setLocDiv4(double locDiv){ this.locDiv4 = locDiv;}

    /**
     * Only the second orientation has a direct setter; the others change only through
     * updateDividersLayout.
     */
    public void setOrientation2(int ori){this.orientation2=ori;}

    public double getLocDiv1(){return locDiv1;}

    public double getLocDiv2(){return locDiv2;}

    public double getLocDiv3(){return locDiv3;}

    public double getLocDiv4(){return locDiv4;}

    public int getOrientation1(){return orientation1;}

    public int getOrientation2(){return orientation2;}

    public int getOrientation3(){return orientation3;}

    public int getOrientation4(){return orientation4;}

    public void setNameLayout (String name){this.nameLayout = name;}

    public String getNameLayout(){return  nameLayout;}

    /**
     * Nothing in this class assigns the split panes, so these getters return null.
     */
    public JSplitPane getSplitPane1(){return splitPane1;}

    public JSplitPane getSplitPane2(){return splitPane2;}

    public JSplitPane getSplitPane3(){return splitPane3;}

    public JSplitPane getSplitPane4(){return splitPane4;}
}
