/*
 * Checks case by case how checkPermit settles a code through the root grant, an application, a
 * section and a feature, all on the grant built by grant(). It also checks that toString joins the
 * codes with ~ instead of printing an array reference.
 */
package gdi.gds.appserver.beans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules of PermissionInfoBean.checkPermit, level by level, and the dump PermissionPool logs.
 */
public class PermissionInfoBeanTest
{
	/**
	 * For D1/P1: application FULL holds pF; application APP holds pC and pM, a section FS holding
	 * pF, and a section S holding pR and pD whose feature F holds only pA.
	 */
	private static PermissionInfoBean grant()
	{
		PermissionInfoBean bean = new PermissionInfoBean("D1", "P1");
		AppPermitBean full = new AppPermitBean("FULL");
		full.setPermit("pF");
		AppPermitBean app = new AppPermitBean("APP");
		app.setAllPermits(new String[] { "pC", "pM" });
		SectionPermitBean fullSection = new SectionPermitBean("FS");
		fullSection.setPermit("pF");
		SectionPermitBean section = new SectionPermitBean("S");
		section.setAllPermits(new String[] { "pR", "pD" });
		FeaturePermitBean feature = new FeaturePermitBean("F");
		feature.setPermit("pA");
		section.setFeature(feature);
		app.setSection(fullSection);
		app.setSection(section);
		bean.setApplicationPermit(full);
		bean.setApplicationPermit(app);
		return bean;
	}

	@Test
	public void checkPermitWalksRootApplicationSectionAndFeature()
	{
		// A root holding pF grants every code, even with no application named.
		PermissionInfoBean all = new PermissionInfoBean("D0", "P0");
		all.setPermit("pF");
		assertTrue(all.checkPermit(null, null, null, "pD"));

		PermissionInfoBean bean = grant();
		assertFalse(bean.checkPermit(null, null, null, "pR"));
		assertFalse(bean.checkPermit("aALL", null, null, "pR"));
		// application only
		assertTrue(bean.checkPermit("FULL", null, null, "pD"));
		// aALL does not match as an application, but as section and feature under APP the check
		// falls to APP's own codes, which hold pM.
		assertTrue(bean.checkPermit("APP", "aALL", "aALL", "pM"));
		assertFalse(bean.checkPermit("APP", null, null, "pD"));
		assertFalse(bean.checkPermit("NONE", null, null, "pR"));
		// application and section
		assertTrue(bean.checkPermit("FULL", "ANY", null, "pD"));
		// FS holds pF, so any code, here pO, is granted in it.
		assertTrue(bean.checkPermit("APP", "FS", null, "pO"));
		assertTrue(bean.checkPermit("APP", "S", null, "pD"));
		assertFalse(bean.checkPermit("APP", "S", null, "pA"));
		assertFalse(bean.checkPermit("APP", "NONE", null, "pR"));
		// application, section and feature
		assertTrue(bean.checkPermit("APP", "FS", "ANY", "pD"));
		assertTrue(bean.checkPermit("APP", "S", "F", "pA"));
		// Feature F is judged by its own codes only: the pD held by section S does not carry down.
		assertFalse(bean.checkPermit("APP", "S", "F", "pD"));
		assertFalse(bean.checkPermit("APP", "S", "NONE", "pD"));
		// A feature named without a section is refused.
		assertFalse(bean.checkPermit("APP", null, "F", "pA"));
	}

	@Test
	public void dumpShowsThePermitCodes()
	{
		String dump = grant().toString();
		assertTrue(dump, dump.contains("App: APP; Access: pC~pM\n"));
		assertTrue(dump, dump.contains("App: APP; Section: S; Feature: F; Access: pA\n"));
		// An array printed directly would show as [Ljava..., so the dump must join the codes.
		assertFalse(dump, dump.contains("[Ljava"));
	}
}
