package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.AppPermitBean;
import gdi.gds.appserver.beans.FeaturePermitBean;
import gdi.gds.appserver.beans.PermissionInfoBean;
import gdi.gds.appserver.beans.SectionPermitBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Deskripsi Kelas:
 * Class pengelola data permit akses aplikasi dari database.
 */
public class PermissionInfoDB extends gdi.gds.appserver.db.PermissionInfoDB {

	/**
	 * Constuctor
	 * @param conn Connection
	 */
	public PermissionInfoDB(Connection conn)
	{
		super(conn);
	}
	/**
	 * Method getPermitsByDept.
	 * @param deptid String
	 * @return PermissionInfoBean[]
	 */
	public PermissionInfoBean[] getPermitsByDept(String deptid) throws Exception
	{
		// Returns null when no row matches the department.
		return list(-1,-1, processQuery(deptid, null, null, null, null));
	}

	public PermissionInfoBean getPermitsByDeptNPower(
			String deptID, String powerID) throws Exception
	{
		PermissionInfoBean[] dat = 
			list(-1, -1, processQuery(deptID, powerID, null, null, null));
		// With a non-empty power ID only one dept/power pair can match, so at most one bean comes
		// back. With an empty power ID, the first of several is taken in HashMap order.
		if(null != dat && dat.length > 0) return dat[0];
		else return null;
	}

	/**
	 * Method getPermitsInApplication.
	 * Fungsi method : Melihat permit atau izin akses aplikasi pada departemen, power user dan aplikasi tertentu.
	 * @param deptid String
	 * @param powerid String
	 * @param appid String
	 * @return AppPermitBean
	 */
	public AppPermitBean getPermitsInApplication(
		String deptid,
		String powerid,
		String appid)
		throws Exception
	{
		PermissionInfoBean[] infos =
			list(-1, -1, processQuery(deptid, powerid, appid, null, null));
		// When nothing matches, list returns null, and so does this method.
		return (null != infos) ? infos[0].getApplicationPermit(appid) : null;
	}
	public SectionPermitBean getPermitsInSectionInApp(
		String deptid, String powerid, String appid, String sectionid)
		throws Exception
	{
		PermissionInfoBean[] infos =
			list(-1, -1, processQuery(deptid, powerid, appid, sectionid, null));
		AppPermitBean app = (null != infos) ? infos[0].getApplicationPermit(appid) : null;
		if(null != app) return app.getSection(sectionid);
		else return null;
	}
	public FeaturePermitBean getPermitsInFeatureInSectionInApp(
		String deptid, String powerid, String appid, String sectionid, String featureid)
		throws Exception
	{
		PermissionInfoBean[] infos =
			list(-1, -1, processQuery(deptid, powerid, appid, sectionid, featureid));
		AppPermitBean app = (null != infos) ? infos[0].getApplicationPermit(appid) : null;
		SectionPermitBean sec = null;
		if(null == app) return null;
		
		sec = app.getSection(sectionid);
		if(null != sec) return sec.getFeature(featureid);
		else return null;
	}

	/**
	 * Menggandakan tanda kutip tunggal dan garis miring terbalik untuk literal SQL E'...'.
	 */
	private static String escape(String value)
	{
		return null == value ? value : value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Builds the WHERE clause for list. Department is required. Every other filter is added only
	 * when it is non-empty, so an empty filter matches any value. Each value is escaped for its
	 * E'' literal.
	 */
	private String processQuery(String deptid, String powerid, String appid, String sectionid, String featureid)
		throws Exception
	{
		StringBuffer SRC = new StringBuffer();
		// Rejected before any SQL is built.
		if(SvrUtilities.isEmpty(deptid)) throw new Exception("Kode departemen tidak boleh kosong!");
		
		SRC.append("WHERE \"APPSVR_AccessPermission\".\"DeptID\"=E'"+escape(deptid)+"'");
		if(!SvrUtilities.isEmpty(powerid)) {
			SRC.append(" AND ");
			SRC.append("\"APPSVR_AccessPermission\".\"PowerID\"=E'"+escape(powerid)+"'");
		}
		if(!SvrUtilities.isEmpty(appid)) {
			SRC.append(" AND ");
			SRC.append("\"APPSVR_AccessPermission\".\"AppID\"=E'"+escape(appid)+"'");
		}
		if(!SvrUtilities.isEmpty(sectionid)) {
			SRC.append(" AND ");
			SRC.append("\"APPSVR_AccessPermission\".\"SectionID\"=E'"+escape(sectionid)+"'");
		}
		if(!SvrUtilities.isEmpty(featureid)) {
			SRC.append(" AND ");
			SRC.append("\"APPSVR_AccessPermission\".\"FeatureID\"=E'"+escape(featureid)+"'");
		}
		return SRC.toString();
	}

	
	
	/**
	 * Method list.
	 * Method untuk melihat permit dalam berbagai level berdasarkan query 
	 * source yang dimasukkan. Pastikan bahwa src sudah benar dalam sintaksis 
	 * SQL-nya.
	 * @param begin int
	 * @param length int
	 * @param src String
	 * @return PermissionInfoBean[]
	 * @throws Exception
	 */
	public PermissionInfoBean[] list(int begin, int length, String src) throws Exception {
		PermissionInfoBean[] ret = null;
		// The limit text is appended after ORDER BY, because a LIMIT window is only stable over a
		// fixed order.
		String lim = super.formLimit_PG(begin, length);
		String PERMID       =  "";
		String APPID        = "";
		
		String POWERID      = "";
		String SECTIONID    = "";
		String FEATUREID    = "";
		
		String A_SECTIONID  = null;	String B_SECTIONID  = null;
		String A_FEATUREID  = null;	String B_FEATUREID  = null;
		String PERMIT = null;
		
		PermissionInfoBean info = null;

		// A null src means the whole table is read.
		if(null == src) src = "";
				
		HashMap map = new HashMap();		
		String SQL = src + " ORDER BY "+
			"\"APPSVR_AccessPermission\".\"DeptID\", "+
			"\"APPSVR_AccessPermission\".\"PowerID\", "+
			"\"APPSVR_AccessPermission\".\"AppID\", "+
			"\"APPSVR_AccessPermission\".\"SectionID\", "+
			"\"APPSVR_AccessPermission\".\"FeatureID\"";
		System.out.println("SQL PERMIT LIST: "+SQL + lim);
		this.search("\"APPSVR_AccessPermission\"", SQL + lim);
		while( rs.next()) {
			PERMID      = rs.getString("DeptID");
			POWERID     = rs.getString("PowerID");

			APPID       = rs.getString("AppID");
			SECTIONID   = rs.getString("SectionID");
			FEATUREID   = rs.getString("FeatureID");
			PERMIT      = rs.getString("Permission");
			
			// There is one bean per dept/power pair, keyed as dept~power; for example "D1" and
			// "P2" give "D1~P2".
			info = (PermissionInfoBean) map.get(PERMID+"~"+POWERID);
			if(null == info){
				info = new PermissionInfoBean(PERMID, POWERID);
				map.put(PERMID+"~"+POWERID, info);
			}
			
			// The row with all three IDs set to aALL carries the global permit for the pair.
			if(APPID.equals("aALL") && SECTIONID.equals("aALL") && FEATUREID.equals("aALL")) 
				info.setAllPermits(PERMIT.split("~"));

			// A row with AppID aALL has nothing at application level or below, so processing stops
			// here.
			if(APPID.equals("aALL")) continue;
			
			AppPermitBean appp = info.getApplicationPermit(APPID);
			if(null == appp) {
				appp = new AppPermitBean(APPID);
				info.setApplicationPermit(appp);
			}
			if(SECTIONID.equals("aALL") && FEATUREID.equals("aALL")) 
				appp.setAllPermits(PERMIT.split("~"));
			else
				appp.setPermit("pR");//otomatis harus view

			if(SECTIONID.equals("aALL")) continue;
				
			SectionPermitBean sectp = appp.getSection(SECTIONID);
			if(null == sectp) {
				sectp = new SectionPermitBean(SECTIONID);
				appp.setSection(sectp);
			}
			if(FEATUREID.equals("aALL"))
				sectp.setAllPermits(PERMIT.split("~"));
			else
				sectp.setPermit("pR");//otomatis harus view

			if(FEATUREID.equals("aALL")) continue;
			
			FeaturePermitBean featp = sectp.getFeature(FEATUREID);
			if(null == featp) {
				featp = new FeaturePermitBean(FEATUREID);
				sectp.setFeature(featp);
			}
			featp.parsePermit(PERMIT);
		}
		// When no rows match, the result is null rather than an empty array.
		int sz = map.size();
		if(sz > 0) {
			ret = new PermissionInfoBean[sz];
			// Array order follows HashMap iteration, not the ORDER BY.
			map.values().toArray(ret);
		}
		super.finalize();
		return ret;
	}

	/**
	 * Method insertOneSetOfPermit.
	 * Fungsi metode : Penambahan daftar wewenang di database.
	 * @param data PermissionInfoBean
	 * @return int
	 * @throws Exception
	 */
	public int insertOneSetOfPermit(PermissionInfoBean data) throws Exception {
		// The whole set is written under the lock, so the shared SQL, stat and result fields are
		// not interleaved between threads.
		synchronized(lock) {
		SQL = "INSERT INTO \"APPSVR_AccessPermission\" " +
			"(\"DeptID\", \"PowerID\", \"AppID\", \"SectionID\", " +
					"\"FeatureID\", \"Permission\") " +
			"VALUES (?,?,?,?,?,?);";
		finalize();
		stat = conn.prepareStatement(SQL);
		result = 0;
		// Department and power are bound once. Every row in the set reuses them, and only
		// parameters 3 to 6 change.
		stat.setString(1, data.getPermissionDept());
		stat.setString(2, data.getPermissionPower());
		
		AppPermitBean[] apps = data.getAllApplicationPermits();
		// At least one application permit is required, unless the bean grants full access to
		// everything.
		if((null == apps  || apps.length <= 0) && !data.canFullAccessAll())
			throw new Exception ("Belum ada application permit yang diset!");

		if(null == data.getPermitString()) throw new Exception("Permit global harus diisi!");

		// Full access is stored as a single all-aALL row. Any application permits in the bean are
		// not written.
		if(data.canFullAccessAll()){
			stat.setString(3, "aALL");
			stat.setString(4, "aALL");
			stat.setString(5, "aALL");
			stat.setString(6, data.getPermitString());
			result = stat.executeUpdate();
			return result;
		}
		
		// Rows are written top-down: an app row with section and feature aALL, then one row per
		// section with feature aALL, then one row per feature. A level that canFull stops the
		// descent. Example: one non-full app with two sections, one of them holding three
		// features, gives 1 + 2 + 3 = 6 rows.
		for(int i=0; i<apps.length; i++) {
			SectionPermitBean[] secps = apps[i].getAllSections();
			// Validation runs per app and per section, so an exception can come after rows for
			// earlier items were already executed.
			if((null == secps || secps.length <= 0) && !apps[i].canFull())
				throw new Exception("Belum ada section permit yang diset!");

			if(null == apps[i].getPermitString()) throw new Exception("Permit aplikasi harus diisi!");
				
			stat.setString(3, apps[i].getApplicationID());
			stat.setString(4, "aALL");
			stat.setString(5, "aALL");
			stat.setString(6, apps[i].getPermitString());
			result = result + stat.executeUpdate();
			
			if(apps[i].canFull()) continue;

			for(int j=0;j<secps.length;j++){
				FeaturePermitBean[] features = secps[j].getAllFeatures();
				if((null == features || features.length <= 0) && !secps[j].canFull())
					throw new Exception("Belum ada feature permit yang diset!");
					
				if(null == secps[j].getPermitString()) throw new Exception("Permit section harus diisi!");
				
				stat.setString(3, apps[i].getApplicationID());
				stat.setString(4, secps[j].getSectionID());
				stat.setString(5, "aALL");
				stat.setString(6, secps[j].getPermitString());
				result = result + stat.executeUpdate();
				
				if(secps[j].canFull()) continue;
				
				for(int k=0;k<features.length;k++){
					if(null == features[k].getPermitString()) throw new Exception("Permit fitur harus diisi!");
					
					stat.setString(3, apps[i].getApplicationID());
					stat.setString(4, secps[j].getSectionID());
					stat.setString(5, features[k].getFeatureID());
					stat.setString(6, features[k].getPermitString());
					result = result + stat.executeUpdate();
				}
			}
		}
		return result;
		}
	}
	
	/**
	 * Method insertOneSetOfApplicationPermit.
	 * Fungsi metode : Penambahan daftar wewenang aplikasi di database.
	 * @param deptid String
	 * @param powerid String
	 * @param app AppPermitBean
	 * @return int
	 * @throws Exception
	 */
	public int insertOneSetOfApplicationPermit(String deptid, String powerid, AppPermitBean app)
		throws Exception
	{
	synchronized(lock) {
		SQL = "INSERT INTO \"APPSVR_AccessPermission\" " +
			"(\"DeptID\", \"PowerID\", \"AppID\", \"SectionID\", " +
				"\"FeatureID\", \"Permission\") " +
			"VALUES (?,?,?,?,?,?);";
		finalize();
		stat = conn.prepareStatement(SQL);
		result = 0;
		stat.setString(1, deptid);
		stat.setString(2, powerid);
		
		if(null == app) throw new Exception ("Belum ada application permit yang diset!");
		if(null == app.getPermitString()) throw new Exception("Permit global harus diisi!");
			
		stat.setString(3, app.getApplicationID());
		stat.setString(4, "aALL");
		stat.setString(5, "aALL");
		stat.setString(6, app.getPermitString());
		result = result + stat.executeUpdate();
		
		// A full app is stored as its own row only, and its sections are not written.
		if(app.canFull()) return result;//tidak memiliki sub kompoonen lagi!

		SectionPermitBean[] secs = app.getAllSections();
		if((null == secs || secs.length <= 0) && !app.canFull())
			throw new Exception("Belum ada section permit yang diset!");
			
		for(int j=0;j<secs.length;j++){
			if(null == secs[j].getPermitString()) throw new Exception("Permit section harus diisi!");
			
			stat.setString(3, app.getApplicationID());
			stat.setString(4, secs[j].getSectionID());
			stat.setString(5, "aALL");
			stat.setString(6, secs[j].getPermitString());
			result = result + stat.executeUpdate();
			
			if(secs[j].canFull()) continue;//tidak memiliki fitur lagi!

			FeaturePermitBean[] features = secs[j].getAllFeatures();
			// Unlike insertOneSetOfPermit, a non-full section without features is skipped here
			// rather than rejected.
			if((null == features || features.length <= 0) && !secs[j].canFull())
				continue;//tidak memiliki fitur lagi!
				
			for(int k=0;k<features.length;k++){
				if(null == features[k].getPermitString()) throw new Exception("Permit fitur harus diisi!");
				
				stat.setString(3, app.getApplicationID());
				stat.setString(4, secs[j].getSectionID());
				stat.setString(5, features[k].getFeatureID());
				stat.setString(6, features[k].getPermitString());
				result = result + stat.executeUpdate();
			}
		}
		return result;
	}
	}
	
	/**
	 * Method insertOneSetOfSectionPermit.
	 * Fungsi metode : Penambahan daftar wewenang untuk section didata dalam database
	 * @param deptid String
	 * @param powerid String
	 * @param appid String
	 * @return int
	 * @throws Exception
	 */
	public int insertOneSetOfSectionPermit(String deptid, String powerid, String appid, SectionPermitBean sect)
			throws Exception
	{
	synchronized(lock) {
		SQL = "INSERT INTO \"APPSVR_AccessPermission\" " +
			"(\"DeptID\", \"PowerID\", \"AppID\", \"SectionID\", \"FeatureID\", \"Permission\") " +
			"VALUES (?,?,?,?,?,?);";
		finalize();
		stat = conn.prepareStatement(SQL);
		result = 0;
		stat.setString(1, deptid);
		stat.setString(2, powerid);
		
		if(null == sect) throw new Exception ("Belum ada application permit yang diset!");
		
		if(null == sect.getPermitString()) throw new Exception("Permit global harus diisi!");
			
		FeaturePermitBean[] features = sect.getAllFeatures();
		// Here the feature list is checked before any insert, so this failure writes nothing.
		if((null == features || features.length <= 0) && !sect.canFull())
			throw new Exception("Belum ada feature permit yang diset!");
					
		stat.setString(3, appid);
		stat.setString(4, sect.getSectionID());
		stat.setString(5, "aALL");
		stat.setString(6, sect.getPermitString());		
		result = result + stat.executeUpdate();
		
		// A full section is stored as its own row only.
		if(sect.canFull()) return result;

		for(int k=0;k<features.length;k++){
			if(null == features[k].getPermitString()) throw new Exception("Permit fitur harus diisi!");
				
			stat.setString(3, appid);
			stat.setString(4, sect.getSectionID());
			stat.setString(5, features[k].getFeatureID());
			stat.setString(6, features[k].getPermitString());
			result = result + stat.executeUpdate();
		}
		return result;
	}
	}

	/**
	 * Method insertOneSetOfFeaturePermit.
	 * Fungsi metode : Penambahan daftar wewenang untuk fitur didata dalam database
	 * @param deptid String
	 * @param powerid String
	 * @param appid String
	 * @param sectionid String
	 * @return int
	 * @throws Exception
	 */
	public int insertOneSetOfFeaturePermit(String deptid, String powerid, String appid, String sectionid, FeaturePermitBean featu)
			throws Exception
	{
	synchronized(lock) {
		SQL = "INSERT INTO \"APPSVR_AccessPermission\" " +
			"(\"DeptID\", \"PowerID\", \"AppID\", \"SectionID\", \"FeatureID\", \"Permission\") " +
			"VALUES (?,?,?,?,?,?);";
		finalize();
		stat = conn.prepareStatement(SQL);
		result = 0;
		stat.setString(1, deptid);
		stat.setString(2, powerid);
		
		// Writes a single feature-level row. The caller supplies the app and section IDs.
		if(null == featu) throw new Exception ("Belum ada application permit yang diset!");

		if(null == featu.getPermitString()) throw new Exception("Permit global harus diisi!");
			
		stat.setString(3, appid);
		stat.setString(4, sectionid);
		stat.setString(5, featu.getFeatureID());
		stat.setString(6, featu.getPermitString());		
		result = result + stat.executeUpdate();

		return result;
	}
	}
	
	/**
	 * Method update.
	 * Fungsi metode : Update data daftar wewenang berdasarkan data lama SEKALIGUS! :|
	 * yang dimiliki oleh permitbean.
	 * @param data PermissionInfoBean
	 * @return int
	 * @throws Exception
	 */
	public int update(PermissionInfoBean data) throws Exception {
	synchronized(lock) {
		int result = -1;
		// Java monitors are reentrant, so delete and insertOneSetOfPermit can take the same lock
		// again inside this block. The pair's rows are deleted before the bean is validated, so a
		// bean rejected on insert leaves the pair with no rows unless the caller rolls back.
		result = delete(data.getPermissionDept(), data.getPermissionPower());
		// A delete count is zero or more, so insertion also runs when nothing was deleted.
		if(result > -1) result = insertOneSetOfPermit(data);
		return result;
	}
	}

	/**
	 * Method update APPPermit.
	 * Fungsi metode : Update data daftar hak akses aplikasi berdasarkan data lama!
	 * yang dimiliki oleh appbean.
	 * @param deptID String
	 * @param powerID String
	 * @param bean AppPermitBean
	 * @return int
	 * @throws Exception
	 */
	public int updateAppPermits(String deptID, String powerID, AppPermitBean bean) throws Exception {
	synchronized(lock) {
		int result = -1;
		// A null bean returns -1 before anything is deleted.
		if(null == bean) return -1;
		// Deleting by AppID alone removes the app row and all its section and feature rows before
		// the bean is re-inserted.
		result = deleteAppPermits(deptID, powerID, bean.getApplicationID());
		if(result > -1) result = insertOneSetOfApplicationPermit(deptID, powerID, bean);
		return result;
	}
	}

	/**
	 * Method update Section Permits.
	 * Fungsi metode : Update data daftar hak akses section berdasarkan data lama!
	 * yang dimiliki oleh sectionbean.
	 * @param deptid String
	 * @param powerid String
	 * @param appid String
	 * @param bean SectionPermitBean
	 * @return int
	 * @throws Exception
	 */
	public int updateSectionPermits(String deptid, String powerid, String appid, SectionPermitBean bean) throws Exception {
	synchronized(lock) {
		int result = -1;
		if(null == bean) return -1;
		// This removes the section row and all its feature rows, then re-inserts them from the
		// bean.
		result = deleteSectionPermits(deptid, powerid, appid, bean.getSectionID());
		if(result > -1) result = insertOneSetOfSectionPermit(deptid, powerid, appid, bean);
		return result;
	}
	}

	/**
	 * Method delete.
	 * Fungsi metode : Penghapusan semua permit berdasarkan departemen dan
	 * power user tertentu.
	 * @param deptid String
	 * @param powerid String
	 * @return int
	 * @throws SQLException
	 */
	public int delete(String deptid, String powerid) throws SQLException {
	synchronized(lock) {
		SQL = "DELETE FROM \"APPSVR_AccessPermission\" WHERE " +
			"\"APPSVR_AccessPermission\".\"DeptID\"=? AND " +
			"\"APPSVR_AccessPermission\".\"PowerID\"=?;";
		finalize();
		stat = conn.prepareStatement(SQL);
		stat.setString(1, deptid);
		stat.setString(2, powerid);
		int count = stat.executeUpdate();
		return count;
	}
	}
	/**
	 * Method deleteFullPermit.
	 * Fungsi metode : Penghapusan permit global (akses penuh) berdasarkan
	 * departemen dan power user tertentu.
	 * @param deptid String
	 * @param powerid String
	 * @return int
	 * @throws SQLException
	 */
	public int deleteFullPermit(String deptid, String powerid) throws SQLException {
	// Only the single all-aALL row is removed; rows for specific applications stay.
	synchronized(lock) {
		SQL = "DELETE FROM \"APPSVR_AccessPermission\" WHERE " +
			"\"APPSVR_AccessPermission\".\"DeptID\"=? AND " +
			"\"APPSVR_AccessPermission\".\"PowerID\"=? AND " +
			"\"APPSVR_AccessPermission\".\"AppID\"=? AND " +
			"\"APPSVR_AccessPermission\".\"SectionID\"=? AND " +
			"\"APPSVR_AccessPermission\".\"FeatureID\"=?;";
		finalize();
		stat = conn.prepareStatement(SQL);
		stat.setString(1, deptid);
		stat.setString(2, powerid);
		stat.setString(3, "aALL");
		stat.setString(4, "aALL");
		stat.setString(5, "aALL");
		int count = stat.executeUpdate();
		return count;
	}
	}
	/**
	 * Method deleteAppPermits.
	 * Fungsi metode : Menghapus semua permit yang berkaitan dengan aplikasi dan user
	 * tertentu.
	 * @param deptid String
	 * @param powerid String
	 * @param appid String
	 * @return int
	 * @throws SQLException
	 */
	public int deleteAppPermits(String deptid, String powerid, String appid) throws SQLException {
	synchronized(lock) {
		SQL = "DELETE FROM \"APPSVR_AccessPermission\" WHERE " +
			"\"APPSVR_AccessPermission\".\"DeptID\"=? AND " +
			"\"APPSVR_AccessPermission\".\"PowerID\"=? AND " +
			"\"APPSVR_AccessPermission\".\"AppID\"=?;";
		finalize();
		stat = conn.prepareStatement(SQL);
		stat.setString(1, deptid);
		stat.setString(2, powerid);
		stat.setString(3, appid);
		int count = stat.executeUpdate();
		return count;
	}
	}
	/**
	 * Method deleteSectionPermits.
	 * Fungsi metode : Menghapus semua permit yang berkaitan dengan section dan aplikasi dan user
	 * tertentu.
	 * @param deptid String
	 * @param powerid String
	 * @param appid String
	 * @param sectionid String
	 * @return int
	 * @throws SQLException
	 */
	public int deleteSectionPermits(String deptid, String powerid, String appid, String sectionid) throws SQLException {
	synchronized(lock) {
		SQL = "DELETE FROM \"APPSVR_AccessPermission\" WHERE " +
			"\"APPSVR_AccessPermission\".\"DeptID\"=? AND " +
			"\"APPSVR_AccessPermission\".\"PowerID\"=? AND " +
			"\"APPSVR_AccessPermission\".\"AppID\"=? AND "+
			"\"APPSVR_AccessPermission\".\"SectionID\"=?;";
		finalize();
		stat = conn.prepareStatement(SQL);
		stat.setString(1, deptid);
		stat.setString(2, powerid);
		stat.setString(3, appid);
		stat.setString(4, sectionid);
		int count = stat.executeUpdate();
		return count;
	}
	}
}
