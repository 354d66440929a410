package gdi.gds.appserver.beans;

import java.util.ArrayList;

/**
 * Stores rules information
 */
public class RulesBean  {
    
    private String errorTarget = null;      //Identifies specific error event using string id
    private ArrayList<String> errorMsg = new ArrayList(1);  //Error message array
    /**
     * This flag is independent of errorMsg. Adding messages never sets it, so callers must call
     * setViolation themselves.
     */
    private boolean violated = false;       //False -- rules passed. True -- rules failed
    
    public RulesBean () {
    }
    
    
    /**
     * Sets the error target
     */
    public void setErrorTarget(String target) {
        errorTarget = target;
    }
    
    
    /**
     * Returns the error target
     */
    public String returnErrorTarget() {
        return errorTarget;
    }
    
    
    public void addErrorMessage(String msg) {
        // Duplicates are kept. removeErrorMessage drops only the first equal entry.
        errorMsg.add(msg);
    }
    
    
    public void removeErrorMessage(String msg) {
        errorMsg.remove(msg);
    }
    
    
    public ArrayList<String> returnErrorMessage() {
        // Returns the live list. Changes made by the caller alter this bean.
        return this.errorMsg;
    }
    
    
    public void setViolation(boolean pViolated) {
        violated = pViolated;
    }
    
    
    public boolean isViolated() {
        return violated;
    }
    
}
