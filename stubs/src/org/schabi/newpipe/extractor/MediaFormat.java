// Stand-in for the NewPipe Extractor: the container formats of audio streams.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    MP3
}
