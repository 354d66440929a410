/*
 * Holds one user's login session data: the login name, password, ID info, terminal, login date and
 * access regions, plus references to the contact, personal, work and preference beans and a
 * MessageBean. Every field starts null, and each setter stores its argument with no checks.
 * Nothing here links the beans together, so each sub-bean keeps its own userLogin, and callers
 * must set those to match this one.
 */
package gdi.gds.appserver.beans;

import gdi.gds.msg.beans.MessageBean;

import java.util.Date;

/**
 * Bean object containing information about a user
 */
public class UserLoginInfoBean {
    
    private String  userlogin;      //User login account
    private String  password;       //User's password
    private String  IDInfo;         //User Information
    private String  LoginTerminal;  //User Login Terminal
    private Date    LoginDate;      //Login date
    /**
     * The array is kept by reference: setAccessRegion stores the caller's array and
     * getAccessRegion hands back that same array, so changing its elements outside also changes
     * what this bean reports.
     */
    private String  AccessRegion[]; //User access region
    
    //Contact details
    private UserContactInfoBean      contactInfo  = null;
    
    //Personal details
    private UserPersonalInfoBean     personalInfo = null;
    
    //Work Details
    private UserWorkInfoBean         workInfo     = null;
    
    //Preference details
    private UserPreferenceInfoBean   prefInfo     = null;
    
    //User Message Object
    private MessageBean msgbean = null;
    
    
    /**
     *Default constructor
     */
    public UserLoginInfoBean() {
    }
    
    
    /**
     *Constructor with userlogin and password
     */
    public UserLoginInfoBean(String userlogin, String password) {
        // Only login and password are set here; every other field stays null until its own setter
        // is called.
        this.userlogin = userlogin;
        this.password = password;
    }
    
    
    /**
     * Any MessageBean is accepted, including null, and it is returned by getBeanMessages exactly
     * as stored.
     */
    public void setBeanMessages(MessageBean msg) {
        this.msgbean = msg;
    }
    
    
    public MessageBean getBeanMessages() {
        return this.msgbean;
    }
    
    
    public void setUserLogin(String userlogin) {
        this.userlogin = userlogin;
    }
    
    
    public String getUserLogin() {
        return this.userlogin;
    }
    
    
    public void setPassword(String pass) {
        this.password = pass;
    }
    
    
    public String getPassword() {
        return this.password;
    }
    
    
    public void setIDInfo(String IDInfo) {
        this.IDInfo = IDInfo;
    }
    
    
    public String getIDInfo() {
        return this.IDInfo;
    }
    
    
    public void setLoginTerminal(String terminal) {
        this.LoginTerminal = terminal;
    }
    
    
    public String getLoginTerminal() {
        return this.LoginTerminal;
    }
    
    
    /**
     * The Date is stored by reference, so later changes to that Date object show through
     * getLoginDate.
     */
    public void setLoginDate(Date date) {
        this.LoginDate = date;
    }
    
    
    public Date getLoginDate() {
        return this.LoginDate;
    }
    
    
    public void setAccessRegion(String[] region) {
        this.AccessRegion = region;
    }
    
    
    public String[] getAccessRegion() {
        return this.AccessRegion;
    }
    
    
    /**
     * Sub-beans are attached as given, and setting one replaces any earlier one with no merge of
     * values.
     */
    public void setContactInfo(UserContactInfoBean contactInfo) {
        this.contactInfo = contactInfo;
    }
    
    
    public UserContactInfoBean getContactInfo() {
        return this.contactInfo;
    }
    
    
    public void setPersonalInfo(UserPersonalInfoBean personalInfo) {
        this.personalInfo = personalInfo;
    }
    
    
    public UserPersonalInfoBean getPersonalInfo() {
        return this.personalInfo;
    }
    
    
    public void setWorkInfo(UserWorkInfoBean workInfo) {
        this.workInfo = workInfo;
    }
    
    
    public UserWorkInfoBean getWorkInfo() {
        return this.workInfo;
    }
    
    
    public void setPreferenceInfo(UserPreferenceInfoBean prefInfo) {
        this.prefInfo = prefInfo;
    }
    
    
    public UserPreferenceInfoBean getPreferenceInfo() {
        return this.prefInfo;
    }
    
}
