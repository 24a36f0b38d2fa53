package com.calbedor.hahaqiqu.view;

/**
 * A screen with the bottom menu of MenuItemClickListener: closes that menu and does what its
 * refresh and exit items ask.
 */
interface MenuOwner {
	/**
	 * Called before every item's action, refresh and exit included.
	 */
	void menuClose();

	void menuRefresh();

	void menuExit();
}
