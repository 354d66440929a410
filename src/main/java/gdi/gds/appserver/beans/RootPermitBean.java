package gdi.gds.appserver.beans;

import gdi.gds.appserver.utils.SvrUtilities;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Root parent class for permit beans
 */
class RootPermitBean {
    
    //Permission values for permits
    public static final String AREA_ALL             		= "aALL";

    /**
     * The p codes below are the only values isPermitValid accepts. AREA_ALL is not among them, so
     * setPermit, removePermit and isPermitted ignore or reject it.
     */
    public static final String PERMIT_FULL          		= "pF";
    public static final String PERMIT_READ          		= "pR";
    public static final String PERMIT_PRINT_ONCE    		= "pPOnce";
    public static final String PERMIT_PRINT_FULL    		= "pPFull";
    public static final String PERMIT_DEL           		= "pD";
    public static final String PERMIT_CREATE        		= "pC";
    public static final String PERMIT_MODIFY        		= "pM";
    public static final String PERMIT_AUTHORIZE     		= "pA";
    public static final String PERMIT_OPEN_AUTHORIZATION    = "pO";
    public static final String PERMIT_VIEW_PRICE    		= "pVPr";
   
    
    /**
     * Used both to join permits in getPermitString and to split them in parsePermit, so a code
     * containing "~" would not survive a round trip.
     */
    public static final String DELIM                = "~";
    
    /**
     * Stores Permits in ArrayList datastructure. In string form each permit token is
     * delimited by the default delimiter "~".
     */
    private ArrayList<String> permits = new ArrayList(1);
    
    
    protected RootPermitBean() {
    }
    
    
    /**
     * Adds a permit
     */
    public void setPermit(String permit) {
        // The emptiness check must stay ahead of isPermitValid, which calls equals on its
        // argument. Empty, unknown and duplicate permits are dropped silently, so this path keeps
        // each valid code at most once.
        if (SvrUtilities.isEmpty(permit)) { return; }   //exit
        if (!isPermitValid(permit)) { return; }         //exit
        if (permits.contains(permit)) { return; }       //exit
        
        permits.add(permit);
    }
    
    
    /**
     * Adds all permits contained in the array
     */
    public void setAllPermits(String[] aPermitArr) {
        if (null == aPermitArr) { return; } //exit
        
        // A null array is ignored. Each element goes through setPermit, so invalid or repeated
        // entries are skipped one by one.
        for (int i=0; i<aPermitArr.length; i++) {
            this.setPermit(aPermitArr[i]);
        }
    }
    
    
    /**
     * Re-loads permits with a new set of permits delimited by ~
     */
    public ArrayList<String> parsePermit(String aPermitStr) {
        // Unlike setPermit, tokens are neither validated nor deduplicated: "pF~xx~pF" stores three
        // entries. The list is cleared before tokenizing, so a null argument throws only after the
        // old permits are gone. "pF~~pR" yields two tokens.
        this.permits.clear();
        
        StringTokenizer st = new StringTokenizer(aPermitStr, RootPermitBean.DELIM);
        
        while (st.hasMoreTokens()) {
            this.permits.add(st.nextToken());
        }
        
        // This is the live list, not a copy. Changes made by the caller alter this bean.
        return permits;
    }
    
    
    /**
     * Delete the given permit if exsits
     */
    public void removePermit(String permit) {
        if (SvrUtilities.isEmpty(permit)) { return; }   //exit
        // Only valid codes get past here, so an unknown token loaded by parsePermit can be dropped
        // only by removeAllPermits or a new parsePermit. ArrayList.remove deletes only the first
        // equal entry.
        if (!isPermitValid(permit)) { return; }         //exit
        
        //This call removes only the item content same as the perm string
        this.permits.remove(permit);
    }
    
    
    /**
     * Delete all permits
     */
    public void removeAllPermits() {
        this.permits.clear();
    }
    
    
    /**
     * A helper method that outputs all permits in the ~delim format
     *
     * Example: pF~pR~pPOnce
     */
    public String getPermitString() {
        // Joins without a trailing delimiter: [pF, pR] gives "pF~pR". An empty list gives null
        // rather than "".
        int pSize = permits.size();
        
        if (pSize > 0) {
            StringBuffer thisPerm = new StringBuffer();
            for (int i=0; i<pSize; i++) {
                String permit = permits.get(i);
                thisPerm.append(permit);
                if (i<(pSize-1)) {
                    thisPerm.append(RootPermitBean.DELIM);
                }
            }
            return thisPerm.toString();
        }
        
        //return null if arraylist is empty
        return null;
    }
    
    
    /**
     * Query permit if exists
     *
     * @return Returns true if given permit string exists; otherwise returns false
     */
    public boolean isPermitted(String permit) {
        //Ensure permit is a valid permit type
        if (!isPermitValid(permit)) {return false;}     //exit
        
        //Return TRUE or FALSE if the permit is contained by this permit object
        return this.permits.contains(permit);
    }
    
    
    /**
     * Check if have full permit
     */
    public boolean canFull() {
        return this.permits.contains(RootPermitBean.PERMIT_FULL);
    }
    
    
    /**
     * Check if the user have read permit
     */
    public boolean canRead() {
        // PERMIT_FULL grants every canX check below, whatever other codes are present.
        if (this.canFull()) {return true;}     //full permit will override the downlevel permit
        return this.permits.contains(RootPermitBean.PERMIT_READ);
    }
    
    
    /**
     * Check if the user have print permit
     */
    public boolean canPrint() {
        if (this.canFull()) {return true;} //full permit will override the downlevel permit
        // Printing is allowed by either print code. Reprinting below needs PERMIT_PRINT_FULL.
        return (this.permits.contains(RootPermitBean.PERMIT_PRINT_ONCE)
                || this.permits.contains(RootPermitBean.PERMIT_PRINT_FULL));
    }
    
    
    /**
     * Check if the user have reprint permit
     */
    public boolean canReprint() {
        if (this.canFull()) {return true;}      //full permit will override the downlevel permt
        return (this.permits.contains(RootPermitBean.PERMIT_PRINT_FULL));
    }
    
    
    /**
     * Check if the user have delete permit
     */
    public boolean canDelete() {
        if (this.canFull()) {return true;}     //full permit will override the downlevel permit
        return this.permits.contains(RootPermitBean.PERMIT_DEL);
    }
    
    
    /**
     * Check if the user have create permit
     */
    public boolean canCreate() {
        if (this.canFull()) {return true;}     //full permit will override the downlevel permit
        return this.permits.contains(RootPermitBean.PERMIT_CREATE);
    }
    
    
    /**
     * Check if the user have modify permit
     */
    public boolean canModify() {
        if (this.canFull()) {return true;}     //full permit will override the downlevel permit
        return this.permits.contains(RootPermitBean.PERMIT_MODIFY);
    }
    
    
    /**
     * Check if the user have authorize permit
     */
    public boolean canAuthorize() {
        if (this.canFull()) {return true;}     //full permit will override the downlevel permit
        return this.permits.contains(RootPermitBean.PERMIT_AUTHORIZE);
    }
    
    
    /**
     * Check if the user have open authorization permit
     */
    public boolean canOpenAuthorization() {
        if (this.canFull()) {return true;}     //full permit will override the downlevel permit
        return this.permits.contains(RootPermitBean.PERMIT_OPEN_AUTHORIZATION);
    }
    
    
    /**
     * Check if the user can view the price
     */
    public boolean canViewPrice() {
        if (this.canFull()) {return true;}     //full permit will override the downlevel permit
        return this.permits.contains(RootPermitBean.PERMIT_VIEW_PRICE);
    }
    
    
    /**
     * Returns all permit values in a string array, or null if there are none
     */
    public String[] getAllPermits() {
        this.permits.trimToSize();
        // An empty list gives null, not an empty array, so callers must check for null.
        if (this.permits.size() <= 0) {return null;}
        
        // The result is a new array. Changing it does not touch the stored permits.
        return this.permits.toArray(new String[1]);
    }
    
    
    /**
     * Ensure this is a valid permission type.
     */
    private boolean isPermitValid(String aPermit) {
        // Exact, case-sensitive match. A null argument throws NullPointerException, and
        // isPermitted passes its argument here unchecked.
        if (aPermit.equals(RootPermitBean.PERMIT_FULL) 
        || aPermit.equals(RootPermitBean.PERMIT_READ) 
        || aPermit.equals(RootPermitBean.PERMIT_PRINT_FULL) 
        || aPermit.equals(RootPermitBean.PERMIT_PRINT_ONCE) 
        || aPermit.equals(RootPermitBean.PERMIT_DEL) 
        || aPermit.equals(RootPermitBean.PERMIT_CREATE) 
        || aPermit.equals(RootPermitBean.PERMIT_MODIFY) 
        || aPermit.equals(RootPermitBean.PERMIT_AUTHORIZE) 
        || aPermit.equals(RootPermitBean.PERMIT_OPEN_AUTHORIZATION) 
        || aPermit.equals(RootPermitBean.PERMIT_VIEW_PRICE) 
        ) {
            return true;
        }
        
        return false;
    }   
    
}
