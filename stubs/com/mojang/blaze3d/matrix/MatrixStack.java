/*
 * Keeps only a 2D offset and a list of draw lines, with none of the real class's push, pop or
 * transform methods.
 */
package com.mojang.blaze3d.matrix;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the host's MatrixStack: the offset that draws are moved by, and the frame's draw calls, one line each.
public class MatrixStack {
	public int dx, dy;
	public final List<String> drawn = new ArrayList<>();
}
