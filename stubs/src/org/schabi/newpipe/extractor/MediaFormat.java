// Stand-in for the NewPipe Extractor: the container formats of audio streams.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    M4A, WEBMA, MP3, OPUS
}
