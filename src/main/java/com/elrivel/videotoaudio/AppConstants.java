/*
 * Final class that declares no members, so it holds nothing.
 */
package com.elrivel.videotoaudio;

public final class AppConstants {
}
