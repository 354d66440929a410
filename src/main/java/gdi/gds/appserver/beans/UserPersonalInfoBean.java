/*
 * Holds a user's name parts, gender, birth date and login, and uses the login to store and find
 * the user's picture in the PicturePool. setUserPicture and getUserPicture build the same pool ID
 * from a fixed prefix, the "@" delimiter and the current userLogin. A picture is found only after
 * setUserPicture has been called under the same login. Changing userLogin later changes the ID, so
 * a picture stored earlier is no longer found through this bean.
 */
package gdi.gds.appserver.beans;

import gdi.gds.appserver.core.PicturePool;
import gdi.gds.msg.beans.MessageBean;

import java.io.File;
import java.util.Date;

public class UserPersonalInfoBean {
    
    private String   userLogin;
    
    private String   firstName;
    private String   middleName;
    private String   lastName;
    private String   gender;
    private Date     dob;
    
    private String userPicDelim    = "@";
    
    private MessageBean msgbean = null;
    
    /**
     * Default constructor
     */
    public UserPersonalInfoBean() {
    }
    
    
    public void setBeanMessages(MessageBean msg) {
        this.msgbean = msg;
    }
    
    
    public MessageBean getBeanMessages() {
        return this.msgbean;
    }
    
    
    public void setUserLogin(String userlogin) {
        this.userLogin = userlogin;
    }
    
    
    public String getUserLogin() {
        return this.userLogin;
    }
    
    
    public void setFirstName(String name) {
        this.firstName = name;
    }
    
    
    public String getFirstName() {
        return this.firstName;
    }
    
    
    public void setMiddleName(String name) {
        this.middleName = name;
    }
    
    
    public String getMiddleName() {
        return this.middleName;
    }
    
    
    public void setLastName(String name) {
        this.lastName = name;
    }
    
    
    public String getLastName() {
        return this.lastName;
    }
    
    
    public void setGender(String gender) {
        this.gender = gender;
    }
    
    
    public String getGender() {
        return this.gender;
    }
    
    
    public void setDateOfBirth(Date dob) {
        this.dob = dob;
    }
    
    
    public Date getDateOfBirth() {
        return this.dob;
    }
    
    
    /**
     * Retrieves the user picture file from the picture pool
     */
    public File getUserPicture() throws Exception {
        PicturePool pool = PicturePool.getInstance();
        
        // The lookup key must be built exactly as in setUserPicture (same type, prefix, delimiter
        // and login), or a stored picture is not found.
        PictureLibraryBean pic = pool.get(PictureLibraryBean.PICTYPE_USER, 
        PictureLibraryBean.PICID_USER_USERPICTURE + this.userPicDelim + this.userLogin);
        // A null result from the pool becomes a checked Exception, so callers must handle a user
        // with no stored picture.
        if (null == pic) {throw new Exception("Logo not found. Please set logo first!");}  //exit
        
        return pic.getFilePath();
    }
    
    
    /**
     * Stores the user picture file in the picture pool
     */
    public void setUserPicture(File logopath) throws Exception {
        PicturePool pool = PicturePool.getInstance();
        
        PictureLibraryBean pic = null;
        // A null path is rejected before any pool entry is built, so nothing is registered on
        // failure.
        if (null == logopath) {throw new Exception("No logo path specified!");} //exit
        
        pic = new PictureLibraryBean();
        pic.setType(PictureLibraryBean.PICTYPE_USER);
        // If userLogin is still null, string concatenation makes the ID end in "@null", and
        // getUserPicture finds it only while userLogin stays null.
        pic.setID(PictureLibraryBean.PICID_USER_USERPICTURE + this.userPicDelim + this.userLogin);
        
        //Set picture file path
        pic.setFilePath(logopath);
        
        //Register picture in the pool
        pool.put(pic);
    }
    
}
