/* Stand-in for Kotlin's iterator over an enum entries list. */
package unnamed;

import java.util.Iterator;

public final class EntriesIterator implements Iterator<Object> {
    private final EntryList list;
    private int index;

    public EntriesIterator(EntryList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
