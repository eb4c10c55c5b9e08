// Stand-in for the Uuuo channel SDK's screen orientations.
package com.uuuo.gamesdk.open;

public enum UGameOrientation {
	LANDSCAPE, PORTRAIT
}
