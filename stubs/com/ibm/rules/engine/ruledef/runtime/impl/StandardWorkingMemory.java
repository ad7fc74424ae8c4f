// Stand-in for the rules runtime: the working memory of a rule engine's run, a collection of
// objects with the level of the runs that use it.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.ruledef.runtime.EqualityUsageService;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class StandardWorkingMemory<T> extends AbstractCollection<T> {

    private final Collection<T> objects;
    private int level;

    private StandardWorkingMemory(Collection<T> objects) {
        this.objects = objects;
    }

    /**
     * Wraps the given objects, or a new empty collection when none is given, for the run that
     * creates it. No equality service is registered in this project, so objects are compared with
     * equals.
     */
    public static <T> StandardWorkingMemory<T> createWorkingMemory(Collection<T> objects,
            EqualityUsageService equality) {
        StandardWorkingMemory<T> memory = new StandardWorkingMemory<>(objects == null ? new ArrayList<>() : objects);
        memory.level = 1;
        return memory;
    }

    public Collection<T> getWorkingMemory() {
        return objects;
    }

    public void decLevel() {
        level--;
    }

    @Override
    public boolean add(T object) {
        return objects.add(object);
    }

    @Override
    public Iterator<T> iterator() {
        return objects.iterator();
    }

    @Override
    public int size() {
        return objects.size();
    }
}
