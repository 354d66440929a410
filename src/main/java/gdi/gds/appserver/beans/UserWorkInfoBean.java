/*
 * Plain holder for a user's work details: login, department code, work power and employment ID,
 * plus an attached MessageBean. Every field starts null, and each setter stores its value with no
 * checks.
 */
package gdi.gds.appserver.beans;

import gdi.gds.msg.beans.MessageBean;

public class UserWorkInfoBean {
    
    private String   userLogin        = null;
    private String   dept             = null;      //Department code
    private String   power            = null;      //Work power
    private String   employmentid     = null;      //Employment ID
    
    //Message object
    private MessageBean msgbean       = null;
    
    
    /**
     * Default constructor
     */
    public UserWorkInfoBean() {
    }
    
    
    /**
     * Any MessageBean is accepted, including null, and getBeanMessages returns that same object.
     */
    public void setBeanMessages(MessageBean msg) {
        this.msgbean = msg;
    }
    
    
    public MessageBean getBeanMessages() {
        return this.msgbean;
    }
    
    
    /**
     * This login is stored separately from any other user bean and is not kept in step with them
     * here.
     */
    public void setUserLogin(String userlogin) {
        this.userLogin = userlogin;
    }
    
    
    public String getUserLogin() {
        return this.userLogin;
    }
    
    
    public void setDepartment(String aDept) {
        this.dept = aDept;
    }
    
    
    public String getDepartment() {
        return this.dept;
    }
    
    
    public void setPower(String aPower) {
        this.power = aPower;
    }
    
    
    public String getPower() {
        return this.power;
    }
    
    
    public void setEmploymentID(String aID) {
        this.employmentid = aID;
    }
    
    
    public String getEmploymentID() {
        return this.employmentid;
    }
}
