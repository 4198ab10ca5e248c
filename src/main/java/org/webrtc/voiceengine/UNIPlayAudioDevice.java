/*
 * Drives mono 16-bit PCM playout through AudioTrack and capture through AudioRecord, moving audio
 * through two 960-byte direct ByteBuffers. Each side follows the same sequence. Init creates and
 * checks the object. Start sets the audio mode and begins streaming. Repeated PlayAudio or
 * RecordAudio calls each move one block between the shared buffer and a temp array. Stop halts and
 * releases the object. A separate ReentrantLock per side stops a block call from touching an
 * object that Stop is releasing, and the block calls return -2 when they find it null. Playout
 * also keeps an estimate of samples written but not yet played.
 */
package org.webrtc.voiceengine;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

class UNIPlayAudioDevice {
    //------------ Playout-----------------
    private ByteBuffer _playBuffer; // shared buffer with native code
    private byte[] _tempBufPlay; // temp buffer convert from native buffer to play
    private AudioTrack _audioTrack = null;
    private AudioManager _audioManager;

    private Context _context;

    /**
     * Held by PlayAudio and StopPlayback so that a block write never runs on a track being stopped
     * and released.
     */
    private final ReentrantLock _playLock = new ReentrantLock();
    /**
     * Stays true until the first PlayAudio after a start raises the thread priority; StopPlayback
     * sets it back to true.
     */
    private boolean _doPlayInit = true;

    //------------ Record-----------------
    private ByteBuffer _recBuffer; // shared buffer with native code
    private byte[] _tempBufRec; // temp buffer to copy the data from recorder
    private AudioRecord _audioRecord = null;
    private final ReentrantLock _recLock = new ReentrantLock();
    private boolean _doRecInit = true;

    private boolean _isRecording = false;
    private boolean _isPlaying = false;

    /**
     * Stays -1 until InitPlayback sets it. SetAudioMode and the volume methods read it, so they
     * act on the stream chosen at init.
     */
    private int _playStreamType = -1;
    /**
     * Set only after InitRecording succeeds. SetAudioMode compares it with VOICE_COMMUNICATION.
     */
    private int _recStreamType = -1;

    private int _bufferedRecSamples = 0;
    /**
     * A running estimate in samples. PlayAudio adds the samples it writes and subtracts how far
     * the play head has moved since the previous call.
     */
    private int _bufferedPlaySamples = 0;
    /**
     * The play head position recorded at the previous PlayAudio.
     */
    private int _playPosition = 0;

    /**
     * The tag for every log line written through DoLog and DoLogErr.
     */
    final String logTag;

    UNIPlayAudioDevice() {
        logTag = "uniplay AD java";
        DoLog("new a uniplay audio device");
        // allocate the _playBuffer
        try {
            // Both buffers match the 960-byte temp arrays, because PlayAudio's get and
            // RecordAudio's put move whole arrays, so the sizes must stay equal. If allocation
            // throws, the error is only logged and the buffers stay null.
            _playBuffer = ByteBuffer.allocateDirect(960);
            _recBuffer = ByteBuffer.allocateDirect(960);
        } catch (Exception e) {
            DoLog(e.getMessage());
        }
        // 960 bytes hold 480 16-bit mono samples, for example 10 ms at 48000 Hz.
        _tempBufPlay = new byte[960];
        _tempBufRec = new byte[960];
    }

    /**
     * Creates a mono 16-bit recorder for the given source and rate, replacing any earlier one. It
     * returns the rough capture delay in samples, or -1 if creation or initialization fails. The
     * delay is 5*sampleRate/200 samples, which is 25 ms; 16000 Hz gives 400. The delay is set
     * before creation, so it keeps that value even when the method returns -1.
     */
    private int InitRecording(int audioSource, int sampleRate) {
        // get the minimum buffer size that can be used
        int minRecBufSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        DoLog("begin init record,audio source is " + audioSource);
        DoLog("min rec buf size is " + minRecBufSize);

        // double size to be more safe
        int recBufSize = minRecBufSize * 2;
        // set the rough delay
        _bufferedRecSamples = (5 * sampleRate) / 200;
        DoLog("rough rec delay set to " + _bufferedRecSamples);

        // release the object
        if (_audioRecord != null) {
            // Releases the earlier recorder before building a new one, so re-initializing frees
            // its resources first.
            _audioRecord.release();
            _audioRecord = null;
        }

        try {
            _audioRecord = new AudioRecord(audioSource, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recBufSize);
        } catch (Exception e) {
            DoLog(e.getMessage());
            return -1;
        }

        // check that the _audioRecord is ready to be used
        if (_audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            DoLog("rec not initialized " + sampleRate);
            return -1;
        }

        // Stored only on success.
        _recStreamType = audioSource;

        DoLog("end init recode,rec sample rate set to " + sampleRate);
        return _bufferedRecSamples;
    }

    /**
     * Requires a successful InitRecording, since it calls startRecording on _audioRecord directly.
     * It sets the audio mode first. On IllegalStateException it returns -1 and leaves _isRecording
     * false.
     */
    private int StartRecording() {
        SetAudioMode(true);

        DoLog("begin start recording");
        try {
            _audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return -1;
        }

        _isRecording = true;
        DoLog("end start recording");
        return 0;
    }

    /**
     * Creates a mono 16-bit streaming AudioTrack, replacing any earlier one. It returns the
     * stream's maximum volume, 0 when no AudioManager is available, or -1 on failure. A negative
     * streamType selects STREAM_MUSIC.
     */
    private int InitPlayback(int sampleRate, int streamType) {
        // get the minimum buffer size that can be used
        int minPlayBufSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        DoLog("begin init playback,min play buf size is " + minPlayBufSize);
        DoLog("stream type is " + streamType);

        // double size for stability
        if (minPlayBufSize < 3000 * 2) {
            // Only a minimum below 6000 bytes is doubled: 4000 becomes 8000, while 7000 is used as
            // is.
            minPlayBufSize *= 2;
        }
        // Restarts the estimate for the new track. _playPosition is not reset here; PlayAudio
        // resets it when the new head reads lower.
        _bufferedPlaySamples = 0;

        if (streamType < 0) {
            _playStreamType = AudioManager.STREAM_MUSIC;
        } else {
            _playStreamType = streamType;
        }

        DoLog("play buf size is " + minPlayBufSize + "streamtype is " + streamType + "samplerate:" + sampleRate);

        // release the object
        if (_audioTrack != null) {
            _audioTrack.release();
            _audioTrack = null;
        }

        try {
            _audioTrack = new AudioTrack(_playStreamType, sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minPlayBufSize, AudioTrack.MODE_STREAM);
        } catch (Exception e) {
            DoLog(e.getMessage());
            return -1;
        }

        // check that the _audioTrack is ready to be used
        if (_audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            return -1;
        }

        DoLog("play sample rate set to " + sampleRate);

        // The AudioManager is fetched lazily from _context, and each helper that needs it repeats
        // this pattern.
        if (_audioManager == null && _context != null) {
            _audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        }

        // we return the maximum volume we have
        DoLog("end init playback");

        int maxVol = 0;
        if (_audioManager != null) {
            maxVol = _audioManager.getStreamMaxVolume(_playStreamType);
        }
        return maxVol;
    }

    /**
     * Requires a successful InitPlayback. It sets the audio mode before play(). If the track is in
     * the wrong state it returns -1 and leaves _isPlaying false.
     */
    private int StartPlayback() {
        DoLog("begin StartPlayback");

        SetAudioMode(true);

        try {
            _audioTrack.play();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return -1;
        }

        DoLog("end StartPlayback");
        _isPlaying = true;
        return 0;
    }

    /**
     * Under _recLock, stops the recorder if it is recording, then releases it and sets it to null,
     * which makes a waiting RecordAudio return -2. If the stop fails it returns -1 without
     * releasing, but the finally block still resets _doRecInit and unlocks.
     */
    private int StopRecording() {
        DoLog("begin stop recording");

        _recLock.lock();
        try {
            DoLog("stop recording");
            if (_audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                try {
                    _audioRecord.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return -1;
                }
            }

            _audioRecord.release();
            _audioRecord = null;

        } finally {
            // Ensure we always unlock, both for success, exception or error
            // return.
            _doRecInit = true;
            _recLock.unlock();
        }

        if (!_isPlaying) {
        }

        _isRecording = false;
        DoLog("end stop recording");
        return 0;
    }

    /**
     * Mirrors StopRecording under _playLock. It stops and flushes only while the track is playing,
     * which discards queued data. It then releases the track and sets it to null, so a waiting
     * PlayAudio returns -2.
     */
    private int StopPlayback() {
        DoLog("begin stop playback,start lock:" + (_playLock));
        _playLock.lock();
        DoLog("begin stop playback,end lock" + _playLock);

        try {
            if (_audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                try {
                    _audioTrack.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return -1;
                }

                _audioTrack.flush();
            }

            _audioTrack.release();
            _audioTrack = null;
            DoLog("play release");
        } finally {
            // Ensure we always unlock, both for success, exception or error
            // return.
            _doPlayInit = true;
            DoLog("stop playback,start unlock" + _playLock);
            _playLock.unlock();
            DoLog("stop playback,end unlock" + _playLock);
        }

        if (!_isRecording) {
        }

        _isPlaying = false;
        DoLog("end stop playback" + _playLock);
        return 0;
    }

    /**
     * Plays one block from the shared buffer. It returns the buffered-sample estimate, or 0 while
     * recording is active. It returns -1 on a short write and -2 after a stop.
     */
    private int PlayAudio(int lengthInBytes) {
        int bufferedSamples = 0;

        _playLock.lock();

        try {
            if (_audioTrack == null) {
                return -2; // We have probably closed down while waiting for
                // _playLock.lock();
            }

            // Set priority, only do it once
            if (_doPlayInit) {
                try {
                    // Raised once per start on the calling thread; a failure is only logged.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                } catch (Exception e) {
                    DoLog("Set play thread priority failed: " + e.getMessage());
                }
                _doPlayInit = false;
            }

            int written = 0;
            // get fills all 960 bytes of the temp array, so lengthInBytes must not exceed 960. The
            // shared buffer's position must also be at 0, which the rewind below restores after
            // each block.
            _playBuffer.get(_tempBufPlay); // Copy decoded data to
            // our own byte buffer
            written = _audioTrack.write(_tempBufPlay, 0, lengthInBytes);
            _playBuffer.rewind(); // Reset the position to start of buffer

            // Converts bytes to samples for 16-bit mono, so writing 960 bytes adds 480.
            _bufferedPlaySamples += (written >> 1);
            // Check the play head for any audio latency.
            int position = _audioTrack.getPlaybackHeadPosition();
            // A head position behind the stored one, as with a newly created track, restarts the
            // count from zero.
            if (position < _playPosition) {
                // The first sample should be at position zero, if not
                // we will report one negative latency measurement.
                _playPosition = 0;
            }

            // Number of samples played since last check.
            int delta = position - _playPosition;
            // Example: with an estimate of 200, writing 960 bytes adds 480. If the head moves from
            // 1000 to 1320, the delta of 320 is subtracted, leaving 360.
            _bufferedPlaySamples -= delta;

            _playPosition = position; // Store the play head position for
            // next time.

            if (written != lengthInBytes) {
                return -1;
            }

            // While recording is active, the method returns 0 instead of the estimate.
            if (!_isRecording) {
                bufferedSamples = _bufferedPlaySamples;
            }
        } finally {
            _playLock.unlock();
        }

        return bufferedSamples;

    }

    /**
     * Reads one block from the recorder into the shared buffer. It returns -2 after a stop and -1
     * on a short or failed read. Otherwise it returns the playout estimate _bufferedPlaySamples.
     * An exception is logged and then also falls through to that final return.
     */
    private int RecordAudio(int lengthInBytes) {
        int readBufferInBytes = lengthInBytes;

        _recLock.lock();

        try {
            if (_audioRecord == null) {
                return -2; // We have probably closed down while waiting for
                // _recLock.lock()
            }

            // Set priority, only do it once
            if (_doRecInit) {
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                } catch (Exception e) {
                    DoLog("Set rec thread priority failed: " + e.getMessage());
                }
                _doRecInit = false;
            }

            int readBytes;

            _recBuffer.rewind(); // Reset the position to start of buffer
            // read may return fewer bytes or a negative error code, and either one fails the
            // equality check below.
            readBytes = _audioRecord.read(_tempBufRec, 0, readBufferInBytes);
            // put copies the whole 960-byte temp array, so the shared buffer always receives 960
            // bytes, of which only the first readBytes are new. lengthInBytes must not exceed 960.
            _recBuffer.put(_tempBufRec);

            if (readBytes != lengthInBytes) {
                return -1;
            }
        } catch (Exception e) {
            DoLogErr("RecordAudio try failed: " + e.getMessage());
        } finally {
            // Ensure we always unlock, both for success, exception or error
            // return.
            _recLock.unlock();
        }
        return _bufferedPlaySamples;
    }

    // helper functions
    // audio
    private int SetPlayoutSpeaker(boolean loudspeakerOn) {
        // Returns -1 if no AudioManager can be obtained.
        if (null == _audioManager && _context != null) {
            _audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        }

        if (_audioManager == null) {
            DoLogErr("Could not change audio routing - no audio manager");
            return -1;
        }

        // Turning the speaker on sets MODE_IN_CALL before enabling the speakerphone. Turning it
        // off disables the speakerphone before returning to MODE_NORMAL.
        if (loudspeakerOn) {
            _audioManager.setMode(AudioManager.MODE_IN_CALL);
            _audioManager.setSpeakerphoneOn(loudspeakerOn);
        } else {
            _audioManager.setSpeakerphoneOn(loudspeakerOn);
            _audioManager.setMode(AudioManager.MODE_NORMAL);
        }

        return 0;
    }

    /**
     * Sets the volume of the stream chosen by InitPlayback with no flags (0). Returns -1 when no
     * AudioManager is available.
     */
    private int SetPlayoutVolume(int level) {
        DoLog("set vol: " + level);

        if (null == _audioManager && _context != null) {
            _audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        }

        int retVal = -1;
        if (_audioManager != null) {
            _audioManager.setStreamVolume(_playStreamType, level, 0);
            retVal = 0;
        }

        return retVal;
    }

    /**
     * Returns the current volume of _playStreamType, or -1 when no AudioManager is available.
     */
    private int GetPlayoutVolume() {

        if (null == _audioManager && _context != null) {
            _audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        }

        int level = -1;

        if (_audioManager != null) {
            level = _audioManager.getStreamVolume(_playStreamType);
        }

        DoLog("get vol: " + level);

        return level;
    }

    /**
     * On API levels above HONEYCOMB, picks MODE_IN_COMMUNICATION when playout uses
     * STREAM_VOICE_CALL or capture uses VOICE_COMMUNICATION, and MODE_NORMAL otherwise. It then
     * reads the mode back and logs any mismatch. startCall affects only the Samsung branch.
     */
    private void SetAudioMode(boolean startCall) {
        int apiLevel = Build.VERSION.SDK_INT;

        if (null == _audioManager && _context != null) {
            _audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);
        }

        if (_audioManager == null) {
            DoLogErr("Could not set audio mode - no audio manager");
            return;
        }

        DoLog(" apiLevel " + apiLevel);

        if (apiLevel > Build.VERSION_CODES.HONEYCOMB) {
            int mode = AudioManager.MODE_NORMAL;
            DoLog("play stream type " + _playStreamType + "rec stream type " + _recStreamType);
            if ((_playStreamType == AudioManager.STREAM_VOICE_CALL) || (_recStreamType == MediaRecorder.AudioSource.VOICE_COMMUNICATION)) {
                mode = AudioManager.MODE_IN_COMMUNICATION;
            }
            DoLog("set Mode " + mode);

            _audioManager.setMode(mode);
            DoLog("get Mode " + _audioManager.getMode());

            if (_audioManager.getMode() != mode) {
                DoLogErr("Could not set audio mode ");
            }

        }

        // Samsung devices on API level 8 get their own mode
        if (Build.BRAND.equals("Samsung") || Build.BRAND.equals("samsung")) {
            // Only at API level FROYO, Samsung brands get the literal mode 4 when startCall is
            // true, and MODE_NORMAL otherwise. The result is again checked by reading the mode
            // back.
            if (Build.VERSION_CODES.FROYO == apiLevel) {
                int mode = startCall ? 4 : AudioManager.MODE_NORMAL;
                _audioManager.setMode(mode);

                if (_audioManager.getMode() != mode) {
                    DoLogErr("Could not set audio mode for Samsung device");
                }
            }
        }
    }

    private void DoLog(String msg) {
        Log.d(logTag, msg);
    }

    private void DoLogErr(String msg) {
        Log.e(logTag, msg);
    }
}
