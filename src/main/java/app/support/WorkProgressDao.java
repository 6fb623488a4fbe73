/*
 * Each method casts the slots to the types its own setup stored there. The int constructor builds
 * a dependency graph (2), a runtime with a registry (6), or an animator list with a shared
 * ProgressReporter (7). The four-argument constructor stores its arguments as given. The Room
 * methods read them as database, insertion adapter and two delete statements,
 * buildRolloutParameter reads them as the rollout fields, and the chaining methods read them as
 * executor, tail task and lock. The Typeface constructor decodes codepoints from a metadata buffer
 * into a char array and a lookup trie. Calling a method on an instance set up for another role
 * fails with a ClassCastException or a NullPointerException.
 */
package app.support;

import app.animation.ClockHelper;
import app.animator.ProgressReporter;
import app.chain.TaskWrapper;
import app.checks.CoroutineLauncher;
import app.collection.DependencyMap;
import app.db.SqlStatement;
import app.dispatch.CodepointEntry;
import app.dispatch.MetadataTrie;
import app.metadata.MetadataItem;
import app.metadata.MetadataRoot;
import app.pool.ObjectPool;
import app.tasks.PendingDynamicLinkTask;
import app.ui.callback.ToStringHelper;
import app.ui.screens2.RolloutParameter;
import app.ui.screens2.RolloutVariant;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;

import androidx.lifecycle.M_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.model.WorkProgress;

import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.q_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

// The meaning of the four slots depends on the constructor that filled them.
public final class WorkProgressDao {
    public Object first;
    public Object second;
    public Object third;

    public Object fourth;

    /**
     * Any value other than 2, 6 or 7 leaves all four slots null, the same as the no-argument
     * constructor.
     */
    public WorkProgressDao(int arg0) {
        switch (arg0) {
            case 2:
                this.first = new ObjectPool(10, 1);
                // topologicalVisit reads each node's dependency list from this map in second.
                this.second = new DependencyMap(0);
                this.third = new ArrayList();
                this.fourth = new HashSet();
                return;
            case 6:
                // The Listener kept in first is what executeStatements calls evaluate on.
                Listener listener = new Listener(11);
                this.first = listener;
                q_2 runtime = new q_2(null, listener);
                // The runtime must exist before second, because second is taken from it.
                this.third = runtime;
                this.second = runtime.k();
                M_2 registry = new M_2(2);
                this.fourth = registry;
                ((q_2) this.third).n("require", new f5_2(registry));
                ((M_2) this.fourth).a.put("internal.platform", j0_2.a);
                ((q_2) this.third).n("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0d));
                return;
            case 7:
                // This list collects the ClockHelper entries that trackAnimator adds.
                this.first = new ArrayList();
                this.second = null;
                this.third = null;
                // The ProgressReporter gets this instance, and trackAnimator attaches it to every
                // animator as the shared listener.
                this.fourth = new ProgressReporter(this, 7);
                return;
            default:
                return;
        }
    }

    public WorkProgressDao() {
    }

    /**
     * Only works after the case-7 setup, because fourth is cast to an AnimatorListener and first
     * to an ArrayList.
     */
    public final void trackAnimator(int[] iArr, ValueAnimator valueAnimator) {
        ClockHelper clockHelper = new ClockHelper(iArr, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.fourth);
        ((ArrayList) this.first).add(clockHelper);
    }

    public final RolloutParameter buildRolloutParameter() {
        // Each null slot appends its name in slot order. For example, if first and fourth are
        // null, missing becomes " rolloutVariant templateVersion" and the message reads "Missing
        // required properties: rolloutVariant templateVersion".
        String missing = this.first == null ? " rolloutVariant" : "";
        if (this.second == null) {
            missing = missing.concat(" parameterKey");
        }
        if (this.third == null) {
            missing = ToStringHelper.concat(missing, " parameterValue");
        }
        if (this.fourth == null) {
            missing = ToStringHelper.concat(missing, " templateVersion");
        }
        if (missing.isEmpty()) {
            // Reached only when every slot is non-null; a slot holding the wrong type throws
            // ClassCastException here.
            return new RolloutParameter((RolloutVariant) this.first, (String) this.second, (String) this.third, (Long) this.fourth);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Room use expects a RoomDatabase, an EntityInsertionAdapter, the per-spec delete statement
     * and the delete-all statement, in that order. Chaining use expects an Executor, a Task and a
     * lock object.
     */
    public WorkProgressDao(Object obj, Object obj2, Object obj3, Object obj4) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    public final void deleteByWorkSpecId(final String str) {
        RoomDatabase roomDatabase = (RoomDatabase) this.first;
        roomDatabase.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it returns
        // to the shared statement even when execute throws.
        SqlStatement acquire = ((SharedSQLiteStatement) this.third).acquire();
        if (str == null) {
            // A null id is bound as SQL NULL rather than skipped, so parameter 1 is always set.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        ((RoomDatabase) this.first).beginTransaction();
        try {
            acquire.execute();
            ((RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.first).endTransaction();
            ((SharedSQLiteStatement) this.third).release(acquire);
        }
    }

    public final void deleteAll() {
        RoomDatabase roomDatabase = (RoomDatabase) this.first;
        roomDatabase.assertNotSuspendingTransaction();
        // Same pattern as deleteByWorkSpecId, but with the unparameterized statement in fourth and
        // nothing to bind.
        SqlStatement acquire = ((SharedSQLiteStatement) this.fourth).acquire();
        ((RoomDatabase) this.first).beginTransaction();
        try {
            acquire.execute();
            ((RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.first).endTransaction();
            ((SharedSQLiteStatement) this.fourth).release(acquire);
        }
    }

    /**
     * Depth-first post-order: arrayList holds finished nodes in dependency order, and hashSet
     * holds the nodes on the current path. With a→[b] and b→[c], visiting a yields [c, b, a]. If c
     * also listed a, then a would still be in hashSet when reached again, and the call would
     * throw.
     */
    public final void topologicalVisit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Finished nodes return at once, so a dependency shared by several nodes is listed only
        // once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((DependencyMap) this.second).get(obj);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                topologicalVisit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Leaving the path before appending keeps hashSet limited to the nodes still being
        // expanded.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    /**
     * The insert runs in its own transaction and is rolled back if the adapter throws.
     */
    public final void insertProgress(final WorkProgress workProgress) {
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        ((RoomDatabase) this.first).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.second).insert(workProgress);
            ((RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.first).endTransaction();
        }
    }

    public final PendingDynamicLinkTask continueWithCallable(Callable callable) {
        // Locks on third, which must be non-null, since synchronized on null throws
        // NullPointerException.
        synchronized (this.third) {
            PendingDynamicLinkTask task = ((Task) this.second).f((Executor) this.first, new CollectionStatus(this, callable, 17));
            // The new tail replaces second, so each later call chains after this one and callables
            // run in call order.
            this.second = task.f((Executor) this.first, new TaskWrapper(this, 22));
            return task;
        }
    }

    /**
     * Same as continueWithCallable but calls g instead of f on the tail task.
     */
    public final PendingDynamicLinkTask chainCallable(Callable callable) {
        synchronized (this.third) {
            PendingDynamicLinkTask task = ((Task) this.second).g((Executor) this.first, new CollectionStatus(this, callable, 17));
            this.second = task.f((Executor) this.first, new TaskWrapper(this, 22));
            return task;
        }
    }

    public final com.google.android.gms.internal.measurement.n_2 executeStatements(q_2 runtime, y1_2... statements) {
        // Returned unchanged when statements is empty; otherwise the result of the last statement
        // wins.
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.o;
        for (y1_2 statement : statements) {
            result = I1_2.p(statement);
            I1_2.w((q_2) this.third);
            if ((result instanceof com.google.android.gms.internal.measurement.q_2)
                    || (result instanceof com.google.android.gms.internal.measurement.o_2)) {
                // Only results of the two fully qualified measurement types go through the case-6
                // Listener in first.
                result = ((Listener) this.first).evaluate(runtime, result);
            }
        }
        return result;
    }

    public WorkProgressDao(Typeface typeface, MetadataRoot metadataRoot) {
        this.fourth = typeface;
        this.first = metadataRoot;
        this.third = new MetadataTrie(1024);
        int entryCount = 0;
        // A zero offset means the field is absent, which leaves entryCount at 0 and gives an empty
        // array.
        int listOffset = metadataRoot.offsetOf(6);
        if (listOffset != 0) {
            listOffset += metadataRoot.bufferPosition;
            ByteBuffer byteBuffer = metadataRoot.buffer;
            // The int at listOffset is a relative offset to the vector, whose first int is its
            // length.
            entryCount = byteBuffer.getInt(listOffset + byteBuffer.getInt(listOffset));
        }
        // Two chars per entry, so a codepoint needing a surrogate pair fits. A codepoint in the
        // basic plane fills only the first char and leaves the second as '\0'.
        this.second = new char[(entryCount * 2)];
        int codepointCount = 0;
        // Reads the same field as above, so codepointCount equals entryCount and index*2+1 stays
        // in bounds.
        int vectorOffset = ((MetadataRoot) this.first).offsetOf(6);
        if (vectorOffset != 0) {
            vectorOffset += ((MetadataRoot) this.first).bufferPosition;
            ByteBuffer byteBuffer2 = ((MetadataRoot) this.first).buffer;
            codepointCount = byteBuffer2.getInt(vectorOffset + byteBuffer2.getInt(vectorOffset));
        }
        for (int index = 0; index < codepointCount; index++) {
            CodepointEntry codepointEntry = new CodepointEntry(this, index);
            MetadataItem item = codepointEntry.getMetadataItem();
            int codepointOffset = item.offsetOf(4);
            // A missing codepoint field gives 0, which is stored as a single '\0' char.
            char[] chars = Character.toChars(codepointOffset != 0 ? item.buffer.getInt(codepointOffset + item.bufferPosition) : 0);
            char[] cArr = (char[]) this.second;
            int charIndex = index * 2;
            cArr[charIndex] = chars[0];
            if (chars.length == 2) {
                cArr[charIndex + 1] = chars[1];
            }
            // An entry with no codepoints fails this check before it is inserted into the trie
            // over the range 0 to length-1.
            CoroutineLauncher.check("invalid metadata codepoint length", codepointEntry.getCodepointsLength() > 0);
            ((MetadataTrie) this.third).put(codepointEntry, 0, codepointEntry.getCodepointsLength() - 1);
        }
    }
}
