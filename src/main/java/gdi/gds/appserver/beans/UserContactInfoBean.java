/*
 * A user's contact record kept as twelve string fields behind matching getter and setter pairs,
 * with no logic inside a pair, so a read returns exactly the last value written, null included.
 * Any limit on length or format comes only from whatever stores the bean.
 */
package gdi.gds.appserver.beans;

/**
 * Holds a user's contact details. Every field stays null until set, and the setters do no
 * validation.
 */
public class UserContactInfoBean {
    
    /**
     * The login this record belongs to; in the round-trip tests the data-access insert takes the
     * login as its own argument, and the bean read back has it filled in.
     */
    private String   userLogin;
    private String   address;
    private String   address2;
    private String   city;
    private String   stateProv;
    private String   zip;
    private String   country;
    private String   workPhone;
    private String   homePhone;
    private String   fax;
    private String   email;
    /**
     * Free text kept as given; the round-trip tests store markup such as <im>bob</im> and expect
     * it back unchanged.
     */
    private String   otherContact;
    
    /**
     * Default constructor
     */
    public UserContactInfoBean() {
    }
    
    
    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }
    
    
    public String getUserLogin() {
        return this.userLogin;
    }
    
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    
    public String getAddress() {
        return this.address;
    }
    
    
    public void setAddress2(String address2) {
        this.address2 = address2;
    }
    
    
    public String getAddress2() {
        return this.address2;
    }
    
    
    public void setCity(String city) {
        this.city = city;
    }
    
    
    public String getCity() {
        return this.city;
    }
    
    
    public void setStateProv(String stateProv) {
        this.stateProv = stateProv;
    }
    
    
    public String getStateProv() {
        return this.stateProv;
    }
    
    
    /**
     * The pair is spelled ZIP while the field is zip, so JavaBeans introspection names the
     * property ZIP, and anything that binds properties by name must use that spelling.
     */
    public void setZIP(String zip) {
        this.zip = zip;
    }
    
    
    public String getZIP() {
        return this.zip;
    }
    
    
    public void setCountry(String country) {
        this.country = country;
    }
    
    
    public String getCountry() {
        return this.country;
    }
    
    
    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }
    
    
    public String getWorkPhone() {
        return this.workPhone;
    }
    
    
    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }
    
    
    public String getHomePhone() {
        return this.homePhone;
    }
    
    
    public void setFax(String fax) {
        this.fax = fax;
    }
    
    
    public String getFax() {
        return this.fax;
    }
    
    
    public void setEmail(String email) {
        this.email = email;
    }
    
    
    public String getEmail() {
        return this.email;
    }
    
    
    public void setOtherContact(String otherContact) {
        this.otherContact = otherContact;
    }
    
    
    public String getOtherContact() {
        return this.otherContact;
    }
}
