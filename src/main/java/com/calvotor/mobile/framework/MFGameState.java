/*
 * Declares the callbacks a game state implements: per-frame tick and render, pause and resume,
 * volume keys, entry and exit, and its frame time.
 */
package com.calvotor.mobile.framework;

import com.calvotor.mobile.framework.device.MFGraphics;

public interface MFGameState
{
	public static final int VERSION = 104;

	public void onTick();

	public void onRender(MFGraphics g);

    public void onRender(MFGraphics g, int argb);
	
	public void onPause();

	public void onResume();

    public void onVolumeUp();

    public void onVolumeDown();
	
	public void onEnter();

	public void onExit();
	
	public int getFrameTime();
}
