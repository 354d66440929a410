package gdi.gds.appserver.beans;

import java.util.Collection;
import java.util.HashMap;

/**
 * This class represents section permission object. Each section holds its attached
 * FeaturePermitBean instances, keyed by feature ID. getAllFeatures() returns them
 * as an array.
 */
public final class SectionPermitBean extends RootPermitBean {
    
    //Define here the section Tag
    private String sectID = null;
    
    //Defines the map for Feature and it's corresponding groups
    private HashMap<String, FeaturePermitBean> features = new HashMap();
    
    
    /**
     * Constructor with a section ID
     */
    public SectionPermitBean(String sectionID) {
        // The ID is stored as given, with no null or empty check.
        this.sectID = sectionID;
    }
    
    
    /**
     * Use this to change the section id anytime
     */
    public void setSectionID(String aSectID) {
        //update the old section object ID to new Id
        this.sectID = aSectID;
    }
    
    
    /**
     * Returns the section ID
     */
    public String getSectionID() {
        return this.sectID;
    }
    
    
    /**
     * This is a helper method that attach the FeaturePermitBean to the SectionPermitBean.
     * The feature ID is used as the key.
     */
    public void setFeature(FeaturePermitBean featbean) {
        // The key is taken from getFeatureID at insertion. A bean with an existing ID replaces the
        // earlier one, and later changes to a bean's ID do not rekey the map.
        this.features.put(featbean.getFeatureID(), featbean);
    }
    
    
    /**
     * Retrieves a feature permit bean object
     */
    public FeaturePermitBean getFeature(String aFeatID) {
        return this.features.get(aFeatID);
    }
    
    
    /**
     * Returns all features attached to this section
     */
    public FeaturePermitBean[] getAllFeatures() {
        Collection all = this.features.values();
        
        // HashMap.values is never null, so this always returns an array. It is empty when there
        // are no features, and its order is not defined.
        return (null != all)
        ? (FeaturePermitBean[])all.toArray(new FeaturePermitBean[0])
            : null;
    }
    
    
    /**
     * Removes feature from the section bean
     */
    public FeaturePermitBean removeFeature(String aFeatID) {
        // Returns the removed bean, or null if no feature had this ID.
        return this.features.remove(aFeatID);
    }
    
    
}
