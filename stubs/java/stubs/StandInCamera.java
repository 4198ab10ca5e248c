package stubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the IP camera (a device): the state that ShadowMvcSdkNtv answers from. Its starting
 * state comes from stubs/camera.properties on the class path, or from the file that the system
 * property "stubs.camera" names.
 */
public class StandInCamera {
	private static StandInCamera current;

	public final Properties settings = new Properties();
	/** The address the camera answers at; at any other a login finds no camera. */
	public String address;
	public String user;
	public String password;
	public boolean online;
	public boolean loggedIn;
	public int logouts;
	public boolean livePlaying;
	public boolean recPlaying;
	// Device settings: stream, Wi-Fi AP, storage, battery and clock, made by StandInSettings.of
	StandInSettings deviceSettings;
	// Live view: the audio device played while live, the local clip being recorded, by StandInLiveView
	Object audioDevice;
	String localRecordPath;
	long localRecordStart;
	// Playback and record download: recordings, player and download, made by StandInRecordings.of
	StandInRecordings recordings;

	public static synchronized StandInCamera get() {
		if (current == null) {
			current = new StandInCamera();
		}
		return current;
	}

	/** Starts a new camera from the settings file: each test begins with the same camera. */
	public static synchronized StandInCamera reset() {
		current = null;
		return get();
	}

	private StandInCamera() {
		try (Reader in = new InputStreamReader(open("camera.properties", System.getProperty("stubs.camera")), StandardCharsets.UTF_8)) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("stand-in camera settings", e);
		}
		address = settings.getProperty("address");
		user = settings.getProperty("user");
		password = settings.getProperty("password");
		online = Boolean.parseBoolean(settings.getProperty("online", "true"));
	}

	/** A file of the stand-in: the given path when set, else the copy in stubs/ on the class path. */
	static InputStream open(String name, String path) throws IOException {
		if (path != null) {
			return new FileInputStream(new File(path));
		}
		InputStream in = StandInCamera.class.getResourceAsStream("/stubs/" + name);
		if (in == null) {
			throw new IOException("no stubs/" + name);
		}
		return in;
	}

	public int setting(String key) {
		return Integer.parseInt(settings.getProperty(key).trim());
	}
}
