/*
 * Reads and writes rows of APPSVR_AccessPermission, where each row holds a permission string for
 * one department and power at one level: the whole set, an application, a section or a feature,
 * with "aALL" filling the ID columns above that level. list turns the ordered rows into one
 * PermissionInfoBean per department/power pair, nesting application, section and feature beans,
 * and the getPermits methods build a WHERE clause with processQuery and pick from list's result.
 * The insert methods write the same tree back as rows, parent before child, and the update methods
 * delete a subtree before reinserting it. Every write holds the static lock while it uses the
 * inherited SQL, stat and result fields.
 */
package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.AppPermitBean;
import gdi.gds.appserver.beans.FeaturePermitBean;
import gdi.gds.appserver.beans.PermissionInfoBean;
import gdi.gds.appserver.beans.SectionPermitBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

public class PermissionInfoDB extends SvrDB {
	/**
	 * Static, so writes through any PermissionInfoDB instance run one at a time; update and the
	 * other update methods call delete and insert methods that take the same lock again, which
	 * works because Java monitors are reentrant.
	 */
	protected static final Object lock = new Object();

	public PermissionInfoDB(Connection conn) {
		super(conn);
	}

	/**
	 * Filters on department only, so the result holds one bean per power found for that
	 * department, or null when no row matches.
	 */
	public PermissionInfoBean[] getPermitsByDept(String deptId)
			throws Exception {
		String where = processQuery(deptId, null, null, null, null);
		return list(-1, -1, where);
	}

	/**
	 * With department and power both filtered, list yields at most one bean; it is returned, or
	 * null when nothing matches.
	 */
	public PermissionInfoBean getPermitsByDeptNPower(String deptId, String powerId)
			throws Exception {
		String where = processQuery(deptId, powerId, null, null, null);
		PermissionInfoBean[] result = list(-1, -1, where);
		if (null != result && result.length > 0)
			return result[0];
		else
			return null;
	}

	public AppPermitBean getPermitsInApplication(String deptId, String powerId,
			String appId) throws Exception {
		String where = processQuery(deptId, powerId, appId, null, null);
		PermissionInfoBean[] result = list(-1, -1, where);
		// list returns null rather than an empty array when no row matches, so a non-null result
		// always has a first element to read the application permit from.
		return (null != result) ? result[0].getApplicationPermit(appId) : null;
	}

	public SectionPermitBean getPermitsInSectionInApp(String deptId,
			String powerId, String appId, String sectionId) throws Exception {
		String where = processQuery(deptId, powerId, appId, sectionId, null);
		PermissionInfoBean[] result = list(-1, -1, where);
		// Each level returns null as soon as the level above it is missing, so a caller gets null
		// rather than an exception for an unknown application or section.
		AppPermitBean app = (null != result) ? result[0].getApplicationPermit(appId) : null;
		if (null != app)
			return app.getSection(sectionId);
		else
			return null;
	}
	
	public FeaturePermitBean getPermitsInFeatureInSectionInApp(String deptId,
			String powerId, String appId, String sectionId, String featureId) throws Exception {
		String where = processQuery(deptId, powerId, appId, sectionId, featureId);
		PermissionInfoBean[] result = list(-1, -1, where);
		// Same chain as getPermitsInSectionInApp, one level deeper: a missing application, section
		// or feature all give null.
		AppPermitBean app = (null != result) ? result[0].getApplicationPermit(appId) : null;
		SectionPermitBean section = null;
		if (null != app) {
			section = app.getSection(sectionId);
			if (null != section)
				return section.getFeature(featureId);
			else
				return null;
		} else 
			return null;
	}

	// doubles quotes and backslashes so a value stays inside its SQL string literal
	private static String escapeSql(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	private String processQuery(String deptId, String powerId, String appId,
			String sectionId, String featureId) throws Exception {
		// Builds the WHERE clause passed to list: department is required and each further
		// non-empty ID adds an AND on its own column. Example: ("D1", "P1", null, null, null)
		// gives WHERE APPSVR_AccessPermission.DeptID='D1' AND
		// APPSVR_AccessPermission.PowerID='P1'. A later ID is still added when an earlier one is
		// empty.
		StringBuffer res = new StringBuffer();

		// An empty department throws, so every query made through the getPermits methods is scoped
		// to one department.
		if (SvrUtilities.isEmpty(deptId))
			throw new Exception("Kode departemen tidak boleh kosong!");
		res.append("WHERE APPSVR_AccessPermission.DeptID='" + escapeSql(deptId) + "'");
		if (!SvrUtilities.isEmpty(powerId)) {
			res.append(" AND ");
			res.append("APPSVR_AccessPermission.PowerID='" + escapeSql(powerId) + "'");
		}
		if (!SvrUtilities.isEmpty(appId)) {
			res.append(" AND ");
			res.append("APPSVR_AccessPermission.AppID='" + escapeSql(appId) + "'");
		}
		if (!SvrUtilities.isEmpty(sectionId)) {
			res.append(" AND ");
			res.append("APPSVR_AccessPermission.SectionID='" + escapeSql(sectionId)
					+ "'");
		}
		if (!SvrUtilities.isEmpty(featureId)) {
			res.append(" AND ");
			res.append("APPSVR_AccessPermission.FeatureID='" + escapeSql(featureId)
					+ "'");
		}

		return res.toString();
	}

	/**
	 * Runs one query over APPSVR_AccessPermission with conditions, sorted by the five ID columns
	 * and limited by formLimit(offset, count), and folds the rows into PermissionInfoBean trees.
	 * conditions must begin with a WHERE clause, or be null to read every row. Returns null, not
	 * an empty array, when no row is read.
	 */
	public PermissionInfoBean[] list(int offset, int count, String conditions)
			throws Exception {
		PermissionInfoBean[] result = null;
 
		String sqlLimit = super.formLimit(offset, count);
		String sqlOrder = "";	
			
		String deptId = null;
		String powerId = null;
		String appId = null;
		String sectionId = null;
		String featureId = null;
		String permitData = null;
		PermissionInfoBean currPermitInfo = null;
		AppPermitBean currAppPermit = null;
		SectionPermitBean currSectionPermit = null;
		FeaturePermitBean currFeaturePermit = null;

		if (null == conditions) conditions = "";
		HashMap infoMap = new HashMap();
		// The limit is appended after the ORDER BY, so offset and count page through the sorted
		// rows.
		sqlOrder = conditions
				+ " ORDER BY APPSVR_AccessPermission.DeptID, APPSVR_AccessPermission.PowerID, "
				+ "APPSVR_AccessPermission.AppID, APPSVR_AccessPermission.SectionID, "
				+ "APPSVR_AccessPermission.FeatureID";
		search("APPSVR_AccessPermission", sqlOrder + sqlLimit);

		while (rs.next()) {
			deptId      = rs.getString("APPSVR_AccessPermission.DeptID");
			powerId     = rs.getString("APPSVR_AccessPermission.PowerID");
			appId       = rs.getString("APPSVR_AccessPermission.AppID");
			sectionId   = rs.getString("APPSVR_AccessPermission.SectionID");
			featureId   = rs.getString("APPSVR_AccessPermission.FeatureID");
			permitData  = rs.getString("APPSVR_AccessPermission.Permission");

			// Rows are grouped by department and power joined with "~": rows for D1 and P1 share
			// the key "D1~P1" and so fill one bean.
			currPermitInfo = (PermissionInfoBean) infoMap.get(deptId + "~" + powerId); 
			if (null == currPermitInfo) {
				currPermitInfo = new PermissionInfoBean(deptId, powerId); 
				infoMap.put(deptId + "~" + powerId, currPermitInfo);
			}

			// ALL-SEEING EYE level permission rights
			if (appId.equals("aALL") && 
					sectionId.equals("aALL") && 
						featureId.equals("aALL")) {  
				// The whole-set permission string is split on "~", so "a~b" is stored as {"a",
				// "b"}.
				currPermitInfo.setAllPermits(permitData.split("~")); 
			} 
			// Any row whose AppID is "aALL" stops here and never creates an application bean.
			if (appId.equals("aALL")) continue;

			// check for the current application permit, if  
			// there's none exist, create and add it 
			currAppPermit = currPermitInfo.getApplicationPermit(appId);
			if (null == currAppPermit) {
				currAppPermit = new AppPermitBean(appId);
				currPermitInfo.setApplicationPermit(currAppPermit);
			}

			// application level permission rights 
			// sets the permit to global permit if necessary
			if (sectionId.equals("aALL") &&
					featureId.equals("aALL"))
				currAppPermit.setAllPermits(permitData.split("~"));  
			else
				currAppPermit.setPermit("pR"); 
			// A section or feature row still reaches the application bean above and calls
			// setPermit("pR") on it; only rows with SectionID "aALL" set the application's full
			// permit list and stop at this level.
			if (sectionId.equals("aALL")) continue;

			// check for the current section permit, if 
			// there's none exist, create and add it
			currSectionPermit = currAppPermit.getSection(sectionId);
			if (null == currSectionPermit) {
				currSectionPermit = new SectionPermitBean(sectionId);
				currAppPermit.setSection(currSectionPermit);
			}

			// section level permission rights 
			// sets the permit to global permit if necessary
			if (featureId.equals("aALL")) 
				currSectionPermit.setAllPermits(permitData.split("~")); 
			else
				currSectionPermit.setPermit("pR");
			// As at the application level, a feature row marks its section with setPermit("pR"),
			// while a row with FeatureID "aALL" sets the section's permit list and stops here.
			if (featureId.equals("aALL")) continue;

			// check for the current feature permit, if 
			// there's none exist, create and add it
			currFeaturePermit = currSectionPermit.getFeature(featureId);
			// Feature rows hand the raw permission string to parsePermit, whereas the upper levels
			// split it on "~" themselves.
			if (null == currFeaturePermit) {
				currFeaturePermit = new FeaturePermitBean(featureId);
				currSectionPermit.setFeature(currFeaturePermit);
			}

			// feature level permission rights 
			currFeaturePermit.parsePermit(permitData); 
		}

		// The array follows HashMap iteration order, not the SQL ORDER BY, so callers must not
		// rely on bean order.
		int numOfRow = infoMap.size();
		if (numOfRow > 0) {
			result = new PermissionInfoBean[numOfRow];
			infoMap.values().toArray(result);
		}
		
		// finalize runs only after the loop has finished reading the inherited rs.
		super.finalize();
		return result;
	}

	/**
	 * Writes the tree in one PermissionInfoBean as rows: a full-access bean becomes a single row
	 * with all three IDs "aALL"; otherwise each application writes a row with section and feature
	 * "aALL", then its section rows and feature rows unless canFull ends the walk at that level.
	 * Returns the summed executeUpdate counts. A null permit string, or an empty child list on a
	 * level that is not full, throws, possibly after earlier rows were already executed.
	 */
	public int insertOneSetOfPermit(PermissionInfoBean infoBean)
			throws Exception {
		synchronized (lock) {
			SQL = "INSERT INTO APPSVR_AccessPermission ("
					+ "APPSVR_AccessPermission.DeptID, "
					+ "APPSVR_AccessPermission.PowerID, "
					+ "APPSVR_AccessPermission.AppID, "
					+ "APPSVR_AccessPermission.SectionID, "
					+ "APPSVR_AccessPermission.FeatureID, "
					+ "APPSVR_AccessPermission.Permission) VALUES (?,?,?,?,?,?);";

			// finalize runs before stat is replaced by the newly prepared statement.
			finalize();
			stat = conn.prepareStatement(SQL);
			result = 0;

			// setting the dept & power
			stat.setString(1, infoBean.getPermissionDept());
			// Parameters 1 and 2 are set once for the whole walk; JDBC keeps set parameters until
			// they are overwritten, so each later execution only changes parameters 3 to 6.
			stat.setString(2, infoBean.getPermissionPower());

			// setting the application permit(s)
			AppPermitBean[] appPermits = infoBean.getAllApplicationPermits();
			SectionPermitBean[] sectionPermits = null;
			FeaturePermitBean[] featurePermits = null;
			// The empty-application check is skipped for a full-access bean, which needs no
			// application permits.
			if ((null == appPermits || appPermits.length <= 0) && 
					!infoBean.canFullAccessAll())
				throw new Exception("Belum ada application permit yang diset!");
			if (null == infoBean.getPermitString())
				throw new Exception("Permit global harus diisi!"); 
			// A full-access bean writes only its whole-set row and returns 1 for a single inserted
			// row, ignoring any application permits it holds.
			if (infoBean.canFullAccessAll()) {
				stat.setString(3, "aALL");
				stat.setString(4, "aALL");
				stat.setString(5, "aALL");
				stat.setString(6, infoBean.getPermitString());
				result = stat.executeUpdate();
				return result;
			}
			for (int a = 0; a < appPermits.length; a++) {
				sectionPermits = appPermits[a].getAllSections();
				if ((null == sectionPermits || sectionPermits.length <= 0) && 
						!appPermits[a].canFull()) {
					throw new Exception(
						"Belum ada section permit yang diset!");	
				}
				if (null == appPermits[a].getPermitString())
					throw new Exception("Permit aplikasi harus diisi!"); 
				stat.setString(3, appPermits[a].getApplicationID());
				stat.setString(4, "aALL");
				stat.setString(5, "aALL");
				stat.setString(6, appPermits[a].getPermitString());
				result += stat.executeUpdate();
				// A full application needs no section rows, so its sections are not checked or
				// written.
				if (appPermits[a].canFull()) continue;
				for (int s = 0; s < sectionPermits.length; s++) {
					featurePermits = sectionPermits[s].getAllFeatures();
					if ((null == featurePermits || featurePermits.length <= 0) && 
							!sectionPermits[s].canFull()) {
						throw new Exception(
								"Belum ada feature permit yang diset!");	
					}
					if (null == sectionPermits[s].getPermitString())
						throw new Exception("Permit section harus diisi!"); 
					stat.setString(3, appPermits[a].getApplicationID());
					stat.setString(4, sectionPermits[s].getSectionID());
					stat.setString(5, "aALL");
					stat.setString(6, sectionPermits[s].getPermitString());
					result += stat.executeUpdate();
					// A full section needs no feature rows; its features are skipped.
					if (sectionPermits[s].canFull()) continue;
					for (int f = 0; f < featurePermits.length; f++) {
						if (null == featurePermits[f].getPermitString())
							throw new Exception("Permit fitur harus diisi!");
						stat.setString(3, appPermits[a].getApplicationID());
						stat.setString(4, sectionPermits[s].getSectionID());
						stat.setString(5, featurePermits[f].getFeatureID());
						stat.setString(6, featurePermits[f].getPermitString());
						result += stat.executeUpdate();
					}
				}
			}
			return result;
		}
	}

	/**
	 * Writes one application's subtree for the given department and power: the application row,
	 * then each section row and its feature rows. A full application returns right after its own
	 * row, and a section with no features is skipped rather than rejected, unlike
	 * insertOneSetOfPermit.
	 */
	public int insertOneSetOfApplicationPermit(String deptId, String powerId,
			AppPermitBean appPermit) throws Exception {
		synchronized (lock) {
			SQL = "INSERT INTO APPSVR_AccessPermission ("
					+ "APPSVR_AccessPermission.DeptID, "
					+ "APPSVR_AccessPermission.PowerID, "
					+ "APPSVR_AccessPermission.AppID, "
					+ "APPSVR_AccessPermission.SectionID, "
					+ "APPSVR_AccessPermission.FeatureID, "
					+ "APPSVR_AccessPermission.Permission) VALUES (?,?,?,?,?,?);";

			finalize();
			stat = conn.prepareStatement(SQL);
			result = 0;

			// setting the dept & power
			stat.setString(1, deptId);
			stat.setString(2, powerId);

			// setting the application permit
			SectionPermitBean[] sectionPermits = null;
			FeaturePermitBean[] featurePermits = null;
			if (null == appPermit)
				throw new Exception("Belum ada application permit yang diset!");
			if (null == appPermit.getPermitString())
				throw new Exception("Permit global harus diisi!"); 
			stat.setString(3, appPermit.getApplicationID());
			stat.setString(4, "aALL");
			stat.setString(5, "aALL");
			stat.setString(6, appPermit.getPermitString());
			result += stat.executeUpdate();
			if (appPermit.canFull()) return result;
			sectionPermits = appPermit.getAllSections();
			if ((null == sectionPermits || sectionPermits.length <= 0) && 
					!appPermit.canFull()) {
				throw new Exception(
						"Belum ada section permit yang diset!");	
			}
			for (int s = 0; s < sectionPermits.length; s++) {
				if (null == sectionPermits[s].getPermitString())
					throw new Exception("Permit section harus diisi!"); 
				stat.setString(3, appPermit.getApplicationID());
				stat.setString(4, sectionPermits[s].getSectionID());
				stat.setString(5, "aALL");
				stat.setString(6, sectionPermits[s].getPermitString());
				result += stat.executeUpdate();
				if (sectionPermits[s].canFull()) continue;
				featurePermits = sectionPermits[s].getAllFeatures();
				// a section without feature permits is skipped
				if ((null == featurePermits || featurePermits.length <= 0) && 
						!sectionPermits[s].canFull()) {
					continue;
				}
				for (int f = 0; f < featurePermits.length; f++) {
					if (null == featurePermits[f].getPermitString())
						throw new Exception("Permit fitur harus diisi!");
					stat.setString(3, appPermit.getApplicationID());
					stat.setString(4, sectionPermits[s].getSectionID());
					stat.setString(5, featurePermits[f].getFeatureID());
					stat.setString(6, featurePermits[f].getPermitString());
					result += stat.executeUpdate();
				}
			}
			return result;
		}
	}

	/**
	 * Writes a section row under appId and, unless the section is full, one row per feature. The
	 * feature check runs before any row is executed, so a non-full section with no features throws
	 * with nothing written.
	 */
	public int insertOneSetOfSectionPermit(String deptId, String powerId,
			String appId, SectionPermitBean sectionPermit)
			throws Exception {
		synchronized (lock) {
			SQL = "INSERT INTO APPSVR_AccessPermission ("
					+ "APPSVR_AccessPermission.DeptID, "
					+ "APPSVR_AccessPermission.PowerID, "
					+ "APPSVR_AccessPermission.AppID, "
					+ "APPSVR_AccessPermission.SectionID, "
					+ "APPSVR_AccessPermission.FeatureID, "
					+ "APPSVR_AccessPermission.Permission) VALUES (?,?,?,?,?,?);";

			finalize();
			stat = conn.prepareStatement(SQL);
			result = 0;

			// setting the dept & power
			stat.setString(1, deptId);
			stat.setString(2, powerId);

			// setting the section permit(s)
			FeaturePermitBean[] featurePermits = null;
			if (null == sectionPermit)
				throw new Exception("Belum ada application permit yang diset!");
			if (null == sectionPermit.getPermitString())
				throw new Exception("Permit global harus diisi!"); 
			featurePermits = sectionPermit.getAllFeatures();
			if ((null == featurePermits || featurePermits.length <= 0) && 
					!sectionPermit.canFull()) {
				throw new Exception(
						"Belum ada feature permit yang diset!");	
			}
			stat.setString(3, appId);
			stat.setString(4, sectionPermit.getSectionID());
			stat.setString(5, "aALL");
			stat.setString(6, sectionPermit.getPermitString());
			result += stat.executeUpdate();
			if (sectionPermit.canFull()) return result;
			for (int f = 0; f < featurePermits.length; f++) {
				if (null == featurePermits[f].getPermitString())
					throw new Exception("Permit fitur harus diisi!");
				stat.setString(3, appId);
				stat.setString(4, sectionPermit.getSectionID());
				stat.setString(5, featurePermits[f].getFeatureID());
				stat.setString(6, featurePermits[f].getPermitString());
				result += stat.executeUpdate();
			}
			return result;
		}
	}
	
	/**
	 * Writes a single feature row with no parent rows; list later builds the application and
	 * section beans from this row alone, marking each with setPermit("pR").
	 */
	public int insertOneSetOfFeaturePermit(String deptId, String powerId,
			String appId, String sectionId, FeaturePermitBean featurePermit) 
					throws Exception {
		synchronized (lock) {
			SQL = "INSERT INTO APPSVR_AccessPermission ("
					+ "APPSVR_AccessPermission.DeptID, "
					+ "APPSVR_AccessPermission.PowerID, "
					+ "APPSVR_AccessPermission.AppID, "
					+ "APPSVR_AccessPermission.SectionID, "
					+ "APPSVR_AccessPermission.FeatureID, "
					+ "APPSVR_AccessPermission.Permission) VALUES (?,?,?,?,?,?);";

			finalize();
			stat = conn.prepareStatement(SQL);
			result = 0;

			// setting the dept & power
			stat.setString(1, deptId);
			stat.setString(2, powerId);

			// setting the feature permit
			if (null == featurePermit)
				throw new Exception("Belum ada application permit yang diset!");
			if (null == featurePermit.getPermitString())
				throw new Exception("Permit global harus diisi!"); 
			stat.setString(3, appId);
			stat.setString(4, sectionId);
			stat.setString(5, featurePermit.getFeatureID());
			stat.setString(6, featurePermit.getPermitString());
			result += stat.executeUpdate();
			return result;
		}
	}

	/**
	 * Replaces every row of the department/power pair: delete removes all levels, then
	 * insertOneSetOfPermit writes the bean's tree, with both calls inside the lock so no other
	 * write of this class runs between them. Returns the insert count.
	 */
	public int update(PermissionInfoBean infoBean) throws Exception {
		synchronized (lock) {
			int count = delete(infoBean.getPermissionDept(), 
					infoBean.getPermissionPower());
			if (count > -1) count = insertOneSetOfPermit(infoBean);
			return count;
		}
	}
	
	/**
	 * Update all the permits on specified application, including
	 * the permits on all section and feature that is controlled by 
	 * the application
	 */
	public int updateAppPermits(String deptId, String powerId, 
			AppPermitBean appPermit) 
					throws Exception {
		// Returns -1 without touching the table when appPermit is null; otherwise every row of
		// that application, including its section and feature rows, is deleted before the subtree
		// is reinserted.
		synchronized (lock) {
			if (null == appPermit) 
				return -1;
			int count = deleteAppPermits(deptId, powerId, appPermit.getApplicationID());
			if (count > -1) count = insertOneSetOfApplicationPermit(deptId, powerId, 
					appPermit);
			return count;
		}
	}
	
	/**
	 * Update all permits on a section and its controlled feature that
	 * is controlled by specified application
	 */
	public int updateSectionPermits(String deptId, String powerId,
			String appId, SectionPermitBean sectionPermit) 
					throws Exception {
		// Returns -1 when sectionPermit is null; deleteSectionPermits matches any FeatureID, so
		// the section row and all its feature rows go before reinsertion.
		synchronized (lock) {
			if (null == sectionPermit) 
				return -1;
			int count = deleteSectionPermits(deptId, powerId, appId, sectionPermit.getSectionID());
			if (count > -1) count = insertOneSetOfSectionPermit(deptId, powerId,
					appId, sectionPermit);
			return count;
		}
	}

	/**
	 * Removes every row of the pair at all levels and returns the number deleted.
	 */
	public int delete(String deptId, String powerId) throws SQLException {
		synchronized (lock) {
			SQL = "DELETE FROM APPSVR_AccessPermission WHERE "
					+ "APPSVR_AccessPermission.DeptID=? AND "
					+ "APPSVR_AccessPermission.PowerID=?;";
			finalize();
			stat = conn.prepareStatement(SQL);
			stat.setString(1, deptId);
			stat.setString(2, powerId);
			return stat.executeUpdate();
		}
	}
	
	/**
	 * Removes only the whole-set row whose three IDs are "aALL"; the pair's application, section
	 * and feature rows remain.
	 */
	public int deleteFullPermit(String deptId, String powerId) throws SQLException {
		synchronized (lock) {
			SQL = "DELETE FROM APPSVR_AccessPermission WHERE "
					+ "APPSVR_AccessPermission.DeptID=? AND "
					+ "APPSVR_AccessPermission.PowerID=? AND "
					+ "APPSVR_AccessPermission.AppID=? AND "
					+ "APPSVR_AccessPermission.SectionID=? AND "
					+ "APPSVR_AccessPermission.FeatureID=?;";
			finalize();
			stat = conn.prepareStatement(SQL);
			stat.setString(1, deptId);
			stat.setString(2, powerId);
			stat.setString(3, "aALL");
			stat.setString(4, "aALL");
			stat.setString(5, "aALL");
			return stat.executeUpdate();
		}
	}
	
	/**
	 * Matches any SectionID and FeatureID, so the application row and everything under it is
	 * removed.
	 */
	public int deleteAppPermits(String deptId, String powerId, String appID) 
			throws SQLException {
		synchronized (lock) {
			SQL = "DELETE FROM APPSVR_AccessPermission WHERE "
					+ "APPSVR_AccessPermission.DeptID=? AND "
					+ "APPSVR_AccessPermission.PowerID=? AND "
					+ "APPSVR_AccessPermission.AppID=?;";
			finalize();
			stat = conn.prepareStatement(SQL);
			stat.setString(1, deptId);
			stat.setString(2, powerId);
			stat.setString(3, appID);
			return stat.executeUpdate();
		}
	}
	
	public int deleteSectionPermits(String deptId, String powerId, String appId,
			String sectionId) throws SQLException {
		synchronized (lock) {
			SQL = "DELETE FROM APPSVR_AccessPermission WHERE "
					+ "APPSVR_AccessPermission.DeptID=? AND "
					+ "APPSVR_AccessPermission.PowerID=? AND "
					+ "APPSVR_AccessPermission.AppID=? AND "
					+ "APPSVR_AccessPermission.SectionID=?;";
			finalize();
			stat = conn.prepareStatement(SQL);
			stat.setString(1, deptId);
			stat.setString(2, powerId);
			stat.setString(3, appId);
			stat.setString(4, sectionId);
			return stat.executeUpdate();
		}
	}
}
