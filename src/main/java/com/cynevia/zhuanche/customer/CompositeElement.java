/*
 * Holds an ordered list of Elements. A null passed to add is stored as NullValue.INSTANCE, so the
 * list never holds a null entry. Equality and hash code come from the list, so two composites are
 * equal when they hold equal elements in the same order.
 */
package com.cynevia.zhuanche.customer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A class representing an array of {@link Element}s.
 */
public final class CompositeElement extends Element implements Iterable<Element> {
    private final List<Element> elements = new ArrayList<Element>();

    /**
     * Unwraps only a one-element composite. An empty list or a list of two or more elements throws
     * IllegalStateException.
     */
    @Override public String getAsString() {
        if (elements.size() == 1) {
            return elements.get(0).getAsString();
        }
        throw new IllegalStateException();
    }

    @Override public boolean equals(Object obj) {
        return (obj == this) || ((obj instanceof CompositeElement)
                && ((CompositeElement) obj).elements.equals(elements));
    }

    @Override public int hashCode() {
        return elements.hashCode();
    }

    @Override public Iterator<Element> iterator() {
        return elements.iterator();
    }

    public void add(Element element) {
        if (element == null) {
            element = NullValue.INSTANCE;
        }
        elements.add(element);
    }
}
