// Stand-in for com.elnovex.eink.util.a.a of the ink engine (came without source): the undo/redo
// stack of editing actions.
package com.elnovex.eink.util.a;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class a {
    /** An editing action that can be undone and redone. */
    public interface a_2 {
        void undo();

        void redo();
    }

    /** Several actions done and undone as one. */
    public static class b implements a_2 {
        private final List<a_2> mActions = new ArrayList<a_2>();

        public void a(a_2 action) {
            if (action != null)
                mActions.add(action);
        }

        public int size() {
            return mActions.size();
        }

        @Override
        public void undo() {
            for (int i = mActions.size() - 1; i >= 0; i--)
                mActions.get(i).undo();
        }

        @Override
        public void redo() {
            for (a_2 act : mActions)
                act.redo();
        }
    }

    private final int mDepth;
    private final LinkedList<a_2> mUndo = new LinkedList<a_2>();
    private final LinkedList<a_2> mRedo = new LinkedList<a_2>();

    public a(int depth) {
        mDepth = depth <= 0 ? Integer.MAX_VALUE : depth;
    }

    /** Records an action that has already been done. */
    public void a(a_2 action) {
        if (action == null)
            return;
        mUndo.addLast(action);
        while (mUndo.size() > mDepth)
            mUndo.removeFirst();
        mRedo.clear();
    }

    /** Does the action and records it. */
    public void b(a_2 action) {
        if (action == null)
            return;
        action.redo();
        a(action);
    }

    /** Undoes the last action. */
    public void a() {
        if (mUndo.isEmpty())
            return;
        a_2 act = mUndo.removeLast();
        act.undo();
        mRedo.addLast(act);
    }

    /** Redoes the last undone action. */
    public void b() {
        if (mRedo.isEmpty())
            return;
        a_2 act = mRedo.removeLast();
        act.redo();
        mUndo.addLast(act);
    }

    public boolean c() {
        return !mUndo.isEmpty();
    }

    public boolean d() {
        return !mRedo.isEmpty();
    }

    /** Clears both stacks. */
    public void e() {
        mUndo.clear();
        mRedo.clear();
    }
}
