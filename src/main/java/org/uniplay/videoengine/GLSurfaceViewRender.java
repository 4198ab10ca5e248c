/*
 * The Renderer callbacks are empty and the constructor only passes the context on, so this class
 * sets up no renderer or EGL state itself.
 */
package org.uniplay.videoengine;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The surface that the native video engine draws a window's video into. The engine is handed this
 * view (JniCsLsPlay, JniCsRecPlay, JniCsSetDisplayRegion) and does the drawing itself.
 */
public class GLSurfaceViewRender extends GLSurfaceView implements GLSurfaceView.Renderer {

	public GLSurfaceViewRender(Context context) {
		super(context);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}
}
