// Stand-in for kotlinx-io's Buffer as the Ktor fragments read it (renamed into unnamed): a chain of segments with the
// unread byte count in size.
package unnamed;

public final class BufferData {
    public BufferSegment head;
    public long size;

    public boolean exhausted() {
        return this.size == 0;
    }

    public byte readByte() {
        BufferSegment segment = this.head;
        if (segment == null) {
            throw new IllegalStateException("Buffer is empty");
        }
        byte value = segment.data[segment.pos];
        skip(1);
        return value;
    }

    /** Copies at most end - start bytes into sink from start; -1 once the buffer is empty. */
    public int readInto(int start, int end, byte[] sink) {
        BufferSegment segment = this.head;
        if (segment == null) {
            return -1;
        }
        int count = Math.min(end - start, segment.size());
        System.arraycopy(segment.data, segment.pos, sink, start, count);
        skip(count);
        return count;
    }

    public void skip(long count) {
        while (count > 0 && this.head != null) {
            BufferSegment segment = this.head;
            int step = (int) Math.min(count, segment.size());
            segment.pos += step;
            this.size -= step;
            count -= step;
            if (segment.pos == segment.limit) {
                this.head = segment.next;
            }
        }
    }
}
