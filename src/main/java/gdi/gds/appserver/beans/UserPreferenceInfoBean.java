/*
 * Keeps two separate string key/value maps for one user: general preferences and session
 * preferences. Because the maps are separate, the same key can hold different values in each. The
 * only constructor creates both maps, so they are never null.
 */
package gdi.gds.appserver.beans;

import java.util.HashMap;

public class UserPreferenceInfoBean {
    
    private String userLogin = null;
    private HashMap<String, String>  userPreference = null;
    private HashMap<String, String>  userSessionPreference = null;
    
    
    public UserPreferenceInfoBean(String pUserLogin) {
        this.userLogin = pUserLogin;
        
        // Both maps start empty; adding an existing key overwrites its value, and a get for an
        // absent key returns null.
        this.userPreference = new HashMap(1);
        this.userSessionPreference = new HashMap(1);
    }
    
    
    public void setUserLogin(String pUserLogin) {
        this.userLogin = pUserLogin;
    }
    
    
    public String getUserLogin() {
        return this.userLogin;
    }
    
    
    public void addPreference(String pref_key, String pref_value) {
        this.userPreference.put(pref_key, pref_value);
    }
    
    
    public void removePreference(String pref_key) {
        this.userPreference.remove(pref_key);
    }
    
    
    public String getPreference(String pref_key) {
        return this.userPreference.get(pref_key);
    }
    
    
    /**
     * Returns the live map, so changes made by callers alter this bean's preferences directly.
     */
    public HashMap<String, String> getAllPreferences() {
        return this.userPreference;
    }
    
    
    public void addSessionPreference(String pref_key, String pref_value) {
        this.userSessionPreference.put(pref_key, pref_value);
    }
    
    
    public void removeSessionPreference(String pref_key) {
        this.userSessionPreference.remove(pref_key);
    }
    
    
    public String getSessionPreference(String pref_key) {
        return this.userSessionPreference.get(pref_key);
    }
    
    
    public HashMap<String, String> getAllSessionPreferences() {
        return this.userSessionPreference;
    }
    
}
