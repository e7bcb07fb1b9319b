/*
 * Changes the speed, pitch and sample rate of interleaved 16-bit PCM, stored as frames of channels
 * samples each. processSamples takes the inputFrameCount frames at the start of inputBuffer, first
 * stretches or shrinks time by repeating or dropping whole pitch periods with crossfades, then
 * resamples the newly made frames by linear interpolation, appending to outputBuffer and raising
 * outputFrameCount. Leftover input, skipFrames, lastPeriod, lastSlope, the tail of rateBuffer and
 * the pitchCount and pitchPhase counters carry over, so successive calls continue one stream.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class SonicStream {
    public int inputFrameCount;
    public final int maxPitchPeriod;
    public final int minPitchPeriod;
    public int outputFrameCount;
    public final float pitch;
    /**
     * Input rate over output rate; 44100 in and 48000 out gives 0.91875.
     */
    public final float rateRatio;
    public final float speed;
    public final int sampleRate;
    public final int channels;

    public short[] inputBuffer;
    public short[] outputBuffer;

    public final int bufferSize;
    /**
     * Holds one value per frame of the window, or per group of skip frames after downsampling; a
     * length of bufferSize is enough because at most bufferSize values are written.
     */
    public final short[] averages;
    /**
     * lastPeriod and lastSlope keep the previous search's period and its best difference, so the
     * next search can reuse that period when its own match is weak.
     */
    public int lastPeriod;
    public int lastSlope;
    public int pitchScore;
    public int pitchScoreMin;
    /**
     * Frames to copy through unchanged before the next period search; set by ratios between 0.5
     * and 2 so that a whole period is not dropped or repeated every time.
     */
    public int skipFrames;
    /**
     * Frames waiting for rate conversion, counted by secondaryFrameCount; the last one stays
     * between calls as the left neighbour for interpolation.
     */
    public short[] rateBuffer;
    public int secondaryFrameCount;
    /**
     * Output and input positions of the resampler, reset together once pitchPhase reaches the
     * reduced input rate.
     */
    public int pitchCount;
    public int pitchPhase;

    public SonicStream(int sampleRate, int channels, float speed, float pitch, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        this.rateRatio = (float)sampleRate / outputSampleRate;

        // Periods are counted in frames and span pitches from 65 to 400 Hz; at 44100 Hz that is
        // 110 to 678 frames, with a 1356-frame search window of two maximum periods.
        this.minPitchPeriod = sampleRate / 400;
        this.maxPitchPeriod = sampleRate / 65;
        this.bufferSize = this.maxPitchPeriod * 2;

        this.averages = new short[this.bufferSize];
        this.inputBuffer = new short[this.bufferSize * channels];
        this.outputBuffer = new short[this.bufferSize * channels];
        this.rateBuffer = new short[this.bufferSize * channels];
    }

    /**
     * Linear crossfade of frameCount frames on each channel: rampDown's weight falls from
     * frameCount to 1 while rampUp's rises from 0 to frameCount-1. With frameCount 4, rampDown 100
     * and rampUp 0 the output is 100, 75, 50, 25.
     */
    public static void interpolateSlice(int frameCount, int channels, short[] output, int outputPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int channel = 0; channel < channels; ++channel) {
            int outputIndex = outputPosition * channels + channel;
            int rampUpIndex = rampUpPosition * channels + channel;
            int rampDownIndex = rampDownPosition * channels + channel;
            for (int frame = 0; frame < frameCount; ++frame) {
                int downPart = (frameCount - frame) * rampDown[rampDownIndex];
                output[outputIndex] = (short)((rampUp[rampUpIndex] * frame + downPart) / frameCount);
                outputIndex += channels;
                rampDownIndex += channels;
                rampUpIndex += channels;
            }
        }
    }

    public final void queueSamples(short[] samples, int position, int frameCount) {
        this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrameCount, frameCount);
        System.arraycopy(samples, position * this.channels, this.outputBuffer, this.outputFrameCount * this.channels, frameCount * this.channels);
        this.outputFrameCount += frameCount;
    }

    public final void downsampleAverages(short[] samples, int position, int skip) {
        // Averages each group of skip frames over all channels into one value; at 44100 Hz stereo,
        // skip is 11, so each value takes 22 samples and 1356/11 gives 123 values.
        int frameCount = this.bufferSize / skip;
        int samplesPerValue = skip * this.channels;
        int start = position * this.channels;
        for (int i = 0; i < frameCount; ++i) {
            int sum = 0;
            for (int j = 0; j < samplesPerValue; ++j) {
                sum += samples[IndexUtils.offset(i, samplesPerValue, start, j)];
            }
            int average = sum / samplesPerValue;
            this.averages[i] = (short)average;
        }
    }

    public final short[] ensureCapacity(short[] buffer, int position, int frameCount) {
        // Capacity and position are in frames, and the same array comes back when it fits, so
        // callers must reassign the result. Growth gives 1.5 times the old capacity plus
        // frameCount: 1356 frames holding 1300 and asked for 100 more becomes 2134, and
        // Arrays.copyOf keeps the existing data.
        int capacity = buffer.length / this.channels;
        if (position + frameCount <= capacity) {
            return buffer;
        }
        int newCapacity = capacity * 3 / 2 + frameCount;
        return Arrays.copyOf(buffer, newCapacity * this.channels);
    }

    public final int findPitchPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
        // Reads one value per index, which fits its callers, since they pass only mono input or
        // the averages array; position plus twice maxPeriod values must be available.
        int start = position * this.channels;
        int minDiff = 1;
        int worstPeriod = 255;
        int bestPeriod = 0;
        int maxDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; ++period) {
            int diff = 0;
            for (int j = 0; j < period; ++j) {
                diff += Math.abs(samples[start + j] - samples[start + period + j]);
            }
            // Compares diff/period with minDiff/bestPeriod by cross-multiplying, which avoids
            // division; because bestPeriod starts at 0, the first period always wins.
            if (diff * bestPeriod < minDiff * period) {
                bestPeriod = period;
                minDiff = diff;
            }
            // The worst period keeps the largest difference per frame; starting from maxDiff 0,
            // the first period with any difference takes it.
            if (diff * worstPeriod <= maxDiff * period) continue;
            worstPeriod = period;
            maxDiff = diff;
        }
        this.pitchScore = minDiff / bestPeriod;
        this.pitchScoreMin = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public final void processSamples() {
        int originalOutputFrameCount = this.outputFrameCount;
        float speed = this.speed;
        float pitch = this.pitch;
        float ratio = speed / pitch;
        float rate = this.rateRatio * pitch;
        double ratioValue = ratio;
        int sampleRate = this.sampleRate;
        int channels = this.channels;
        // A speed-to-pitch ratio within 0.00001 of 1 needs no time change, so all input moves to
        // output at once.
        if (!(ratioValue > 1.00001) && !(ratioValue < 0.99999)) {
            this.queueSamples(this.inputBuffer, 0, this.inputFrameCount);
            this.inputFrameCount = 0;
        } else {
            int frameCount = this.inputFrameCount;
            int bufferSize = this.bufferSize;
            // A search needs a full window of bufferSize frames; with fewer, the input waits for
            // the next call.
            if (frameCount >= bufferSize) {
                // Change the speed by skipping or repeating whole pitch periods
                int position = 0;
                do {
                    int remainingSkip = this.skipFrames;
                    // Frames owed from the previous period choice are copied first, at most one
                    // window at a time.
                    if (remainingSkip > 0) {
                        int count = Math.min(bufferSize, remainingSkip);
                        this.queueSamples(this.inputBuffer, position, count);
                        this.skipFrames -= count;
                        position += count;
                    } else {
                        short[] samples = this.inputBuffer;
                        int skip;
                        // The downsampling factor aims at about 4000 values per second: 44100
                        // gives 11, 8000 gives 2, and rates up to 4000 use every frame.
                        if (sampleRate > 4000) {
                            skip = sampleRate / 4000;
                        } else {
                            skip = 1;
                        }
                        int maxPeriod = this.maxPitchPeriod;
                        int minPeriod = this.minPitchPeriod;
                        int period;
                        if (channels == 1 && skip == 1) {
                            period = this.findPitchPeriod(samples, position, minPeriod, maxPeriod);
                        } else {
                            this.downsampleAverages(samples, position, skip);
                            int scaledMin = minPeriod / skip;
                            int scaledMax = maxPeriod / skip;
                            short[] averages = this.averages;
                            period = this.findPitchPeriod(averages, 0, scaledMin, scaledMax);
                            if (skip != 1) {
                                // Refine the coarse estimate around the found period
                                int center = period * skip;
                                int margin = skip * 4;
                                int lower = center - margin;
                                int upper = center + margin;
                                if (lower >= minPeriod) {
                                    minPeriod = lower;
                                }
                                if (upper <= maxPeriod) {
                                    maxPeriod = upper;
                                }
                                if (channels == 1) {
                                    period = this.findPitchPeriod(samples, position, minPeriod, maxPeriod);
                                } else {
                                    // With several channels the refinement averages the channels
                                    // frame by frame, because findPitchPeriod reads one value per
                                    // frame.
                                    this.downsampleAverages(samples, position, 1);
                                    period = this.findPitchPeriod(averages, 0, minPeriod, maxPeriod);
                                }
                            }
                        }
                        int minDiff = this.pitchScore;
                        int maxDiff = this.pitchScoreMin;
                        int usedPeriod;
                        // The new period is used unless a last period exists, this match has no
                        // clear minimum (maxDiff at most 3 times minDiff) and its difference
                        // exceeds 1.5 times the previous one. lastPeriod still becomes the new
                        // period in every case.
                        if (minDiff == 0 || (usedPeriod = this.lastPeriod) == 0 || maxDiff > minDiff * 3 || minDiff * 2 <= this.lastSlope * 3) {
                            usedPeriod = period;
                        }
                        this.lastSlope = minDiff;
                        this.lastPeriod = period;
                        if (ratioValue > 1.0) {
                            int newFrameCount;
                            // Speed-up crossfades two consecutive periods into newFrameCount
                            // frames and steps past both. Ratio 3 with period 200 gives 100 frames
                            // for 300 read; ratio 1.5 gives 200 frames for 400 read, plus 200
                            // skipFrames copied later, so 400 out for 600 in.
                            if (ratio >= 2.0f) {
                                newFrameCount = (int)(usedPeriod / (ratio - 1.0f));
                            } else {
                                this.skipFrames = (int)((2.0f - ratio) * usedPeriod / (ratio - 1.0f));
                                newFrameCount = usedPeriod;
                            }
                            this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrameCount, newFrameCount);
                            SonicStream.interpolateSlice(newFrameCount, this.channels, this.outputBuffer, this.outputFrameCount, samples, position, samples, position + usedPeriod);
                            this.outputFrameCount += newFrameCount;
                            position = usedPeriod + newFrameCount + position;
                        } else {
                            int newFrameCount;
                            // Slow-down copies one period, then crossfades from the next period
                            // back into the current one, advancing only newFrameCount. Ratio 0.25
                            // with period 200 writes 266 frames while advancing 66; ratio 0.75
                            // writes 400, then copies 400 skipFrames, so 800 out for 600 read.
                            if (ratio < 0.5f) {
                                newFrameCount = (int)(usedPeriod * ratio / (1.0f - ratio));
                            } else {
                                this.skipFrames = (int)((2.0f * ratio - 1.0f) * usedPeriod / (1.0f - ratio));
                                newFrameCount = usedPeriod;
                            }
                            int totalFrameCount = usedPeriod + newFrameCount;
                            this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrameCount, totalFrameCount);
                            System.arraycopy(samples, position * channels, this.outputBuffer, this.outputFrameCount * channels, usedPeriod * channels);
                            SonicStream.interpolateSlice(newFrameCount, this.channels, this.outputBuffer, this.outputFrameCount + usedPeriod, samples, position + usedPeriod, samples, position);
                            this.outputFrameCount += totalFrameCount;
                            position += newFrameCount;
                        }
                    }
                } while (position + bufferSize <= frameCount);
                int remainingFrameCount = this.inputFrameCount - position;
                short[] input = this.inputBuffer;
                System.arraycopy(input, position * channels, input, 0, remainingFrameCount * channels);
                this.inputFrameCount = remainingFrameCount;
            }
        }
        // Resampling runs only when the rate ratio or pitch moves the rate off 1 and this call
        // produced new output.
        if (rate != 1.0f && this.outputFrameCount != originalOutputFrameCount) {
            // Change the rate by linear interpolation between neighbouring frames
            int newSampleRate;
            // Halves both rates until each is at most 16384, so products such as pitchCount times
            // sampleRate stay in int range; 48000 and 44100 become 12000 and 11025.
            for (newSampleRate = (int)(sampleRate / rate); newSampleRate > 16384 || sampleRate > 16384; newSampleRate /= 2, sampleRate /= 2) {
            }
            int frameCount = this.outputFrameCount - originalOutputFrameCount;
            this.rateBuffer = this.ensureCapacity(this.rateBuffer, this.secondaryFrameCount, frameCount);
            // Moves the frames this call added to output into rateBuffer and rewinds
            // outputFrameCount, so the converted frames replace them.
            System.arraycopy(this.outputBuffer, originalOutputFrameCount * channels, this.rateBuffer, this.secondaryFrameCount * channels, frameCount * channels);
            this.outputFrameCount = originalOutputFrameCount;
            this.secondaryFrameCount += frameCount;
            int position = 0;
            int bufferedFrames;
            int lastPosition;
            while (true) {
                bufferedFrames = this.secondaryFrameCount;
                lastPosition = bufferedFrames - 1;
                if (position >= lastPosition) {
                    break;
                }
                int nextPhase;
                int count;
                while (true) {
                    nextPhase = this.pitchPhase + 1;
                    count = this.pitchCount;
                    // Emits output frames as long as the next output position lies before input
                    // position pitchPhase+1, both measured on the shared scale.
                    if (nextPhase * newSampleRate <= count * sampleRate) {
                        break;
                    }
                    this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrameCount, 1);
                    for (int channel = 0; channel < channels; ++channel) {
                        short[] output = this.outputBuffer;
                        int outputIndex = this.outputFrameCount * channels + channel;
                        short[] source = this.rateBuffer;
                        int sourceIndex = position * channels + channel;
                        short left = source[sourceIndex];
                        short right = source[sourceIndex + channels];
                        int newPosition = this.pitchCount * sampleRate;
                        int phase = this.pitchPhase;
                        int oldPosition = (phase + 1) * newSampleRate;
                        // leftWeight is the distance from the output point to the right input
                        // frame, so the left frame weighs more the closer the point is to it;
                        // width equals newSampleRate.
                        int leftWeight = oldPosition - newPosition;
                        int width = oldPosition - phase * newSampleRate;
                        output[outputIndex] = (short)(((width - leftWeight) * right + left * leftWeight) / width);
                    }
                    this.pitchCount++;
                    this.outputFrameCount++;
                }
                this.pitchPhase = nextPhase;
                // After one full cycle both counters wrap to 0; checkState verifies that the
                // output count equals newSampleRate at that point.
                if (nextPhase == sampleRate) {
                    this.pitchPhase = 0;
                    Assertions.checkState(count == newSampleRate);
                    this.pitchCount = 0;
                }
                ++position;
            }
            if (lastPosition == 0) {
                return;
            }
            short[] buffer = this.rateBuffer;
            // Keeps the last frame, still needed as a left neighbour, at the front of rateBuffer.
            System.arraycopy(buffer, lastPosition * channels, buffer, 0, (bufferedFrames - lastPosition) * channels);
            this.secondaryFrameCount -= lastPosition;
        }
    }
}
