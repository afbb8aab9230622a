package jp.co.zenrerix.hunter;

/**
 * Keeps the one ad manager. Its first creation sets up the GDT reward-video slots on
 * StarsMainActivity.activity, which must be set before.
 */
public class Admgr {
	public static GDT m_gdt;
	private static Admgr s_instance;

	public static Admgr instance() {
		if (s_instance == null) {
			s_instance = new Admgr();
			m_gdt = new GDT();
			m_gdt.init(StarsMainActivity.activity);
		}
		return s_instance;
	}
}
