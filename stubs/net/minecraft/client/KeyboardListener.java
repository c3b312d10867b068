/*
 * The method ignores its flag, whereas the real listener uses it to switch key repeat on or off.
 */
package net.minecraft.client;

// Stand-in for Minecraft's KeyboardListener.
public class KeyboardListener {
	public void func_197967_a(boolean repeatEvents) {
	}
}
