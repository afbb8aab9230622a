/*
 * Loads one of GDT's reward videos when run. Type 101 loads the "shipin" handle, 102 loads the
 * "baoshi" one, and any other type does nothing. GDT.init must have run first.
 */
package jp.co.zenrerix.hunter;

import android.util.Log;

class GDTShowRunnable implements Runnable {
	private final int nType;
	final GDT gdt;

	GDTShowRunnable(GDT gdt, int type) {
		this.gdt = gdt;
		nType = type;
	}

	@Override
	public void run() {
		switch (nType) {
			case 101:
				Log.d("qygad", "**********展示gdt广告视频");
				System.out.println("-----------------------GDTshipin");
				gdt.rewardVideoAD_tuzi.loadAd(true);
				break;
			case 102:
				Log.d("qygad", "**********展示gdt广告视频");
				System.out.println("-----------------------GDTshipin");
				gdt.rewardVideoAD_baoshi.loadAd(true);
				break;
			default:
				break;
		}
	}
}
