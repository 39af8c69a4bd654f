/*
 * Mutable builder whose methods each forward to exactly one method of a delegate that is cast to
 * E. Every write method calls ensureMutable from MeasurementBase before touching the delegate, so
 * ensureMutable must stay first in any new setter. The read methods getBatchList, getBatchCount
 * and getDeviceName skip that call. Arguments that are themselves builders (EventPayload,
 * BatchItem, AnalyticsProxy) are built first, and the result is cast to the delegate's expected
 * type (x, z or J) at the call site. A build result of another type fails there with
 * ClassCastException.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.measurement.E;
import com.google.android.gms.internal.measurement.I;
import com.google.android.gms.internal.measurement.J;
import com.google.android.gms.internal.measurement.Q;
import com.google.android.gms.internal.measurement.u;
import com.google.android.gms.internal.measurement.x;
import com.google.android.gms.internal.measurement.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MeasurementEventBuilder extends MeasurementBase {
    /**
     * Typical write pattern: ensureMutable runs before the delegate call, so an object that
     * MeasurementBase no longer allows to change is rejected before any field is set.
     */
    public final void setEventTimestamp(long timestamp) {
        ensureMutable();
        ((E) delegate).E1(timestamp);
    }

    public final void setEventCount(int count) {
        ensureMutable();
        ((E) delegate).F1(count);
    }

    public final void clearEvents() {
        ensureMutable();
        ((E) delegate).W();
    }

    public final void setEventFlags(int flags) {
        ensureMutable();
        ((E) delegate).h1(flags);
    }

    public final void setEventParam(u param) {
        ensureMutable();
        ((E) delegate).i1(param);
    }

    public final void setEventData(I data) {
        ensureMutable();
        ((E) delegate).l1(data);
    }

    public final void setEventSequence(long sequence) {
        ensureMutable();
        ((E) delegate).m1(sequence);
    }

    public final void resetEventState() {
        ensureMutable();
        ((E) delegate).n1();
    }

    /**
     * The payload builder is built here, at the moment of the call. Changes made to that builder
     * afterwards do not flow through this method.
     */
    public final void setEventPayload(EventPayload payload) {
        ensureMutable();
        ((E) delegate).o1((x) payload.build());
    }

    public final void setEventName(String name) {
        ensureMutable();
        ((E) delegate).G1(name);
    }

    public final void clearEventName() {
        ensureMutable();
        ((E) delegate).H1();
    }

    public final void setEventOrigin(String origin) {
        ensureMutable();
        ((E) delegate).I1(origin);
    }

    public final void clearEventOrigin() {
        ensureMutable();
        ((E) delegate).J1();
    }

    /**
     * The list is handed to the delegate as given, with no copy made in this method.
     */
    public final void setEventList(ArrayList list) {
        ensureMutable();
        ((E) delegate).K1(list);
    }

    public final void setEventSource(String source) {
        ensureMutable();
        ((E) delegate).M1(source);
    }

    public final void setEventSlot(int slot) {
        ensureMutable();
        ((E) delegate).N1(slot);
    }

    public final void resetEventSlot() {
        ensureMutable();
        ((E) delegate).O1();
    }

    public final void setBatchEvents(ArrayList events) {
        ensureMutable();
        ((E) delegate).U0(events);
    }

    public final void setBatchStart(long start) {
        ensureMutable();
        ((E) delegate).V0(start);
    }

    public final void setBatchEnd(long end) {
        ensureMutable();
        ((E) delegate).W0(end);
    }

    public final void setBatchKey(String key) {
        ensureMutable();
        ((E) delegate).X0(key);
    }

    public final void setBatchLabel(String label) {
        ensureMutable();
        ((E) delegate).Y0(label);
    }

    public final void setBatchSize(long size) {
        ensureMutable();
        ((E) delegate).c1(size);
    }

    public final void setBatchEnabled(boolean enabled) {
        ensureMutable();
        ((E) delegate).d1(enabled);
    }

    /**
     * Wraps the delegate's list in an unmodifiable view, so callers cannot add or remove entries
     * through it. Changes to the delegate's list still show through the view.
     */
    public final List getBatchList() {
        return Collections.unmodifiableList(((E) delegate).P1());
    }

    /**
     * Read-only, so it needs no ensureMutable check.
     */
    public final int getBatchCount() {
        return ((E) delegate).S1();
    }

    /**
     * The index goes to the delegate unchecked. Range checking, if any, happens there.
     */
    public final void setBatchItem(int index, BatchItem batchBuilder) {
        ensureMutable();
        ((E) delegate).X(index, (z) batchBuilder.build());
    }

    /**
     * Same as setBatchItem, but with no index: the built item is handed to the delegate's Y
     * method.
     */
    public final void addBatchItem(BatchItem batchBuilder) {
        ensureMutable();
        ((E) delegate).Y((z) batchBuilder.build());
    }

    public final void setBatchLimit(int limit) {
        ensureMutable();
        ((E) delegate).b0(limit);
    }

    /**
     * The AnalyticsProxy result must be a J, or the cast throws before the delegate is reached.
     */
    public final void setBatchConfig(AnalyticsProxy batchBuilder) {
        ensureMutable();
        ((E) delegate).d0((J) batchBuilder.build());
    }

    public final void clearBatchConfig() {
        ensureMutable();
        ((E) delegate).g0();
    }

    public final void setBatchDelay(long delay) {
        ensureMutable();
        ((E) delegate).j0(delay);
    }

    public final void flushBatch() {
        ensureMutable();
        ((E) delegate).k0();
    }

    public final void setBatchWindow(long window) {
        ensureMutable();
        ((E) delegate).l0(window);
    }

    public final void clearBatchWindow() {
        ensureMutable();
        ((E) delegate).m0();
    }

    public final void resetBatch() {
        ensureMutable();
        ((E) delegate).n0();
    }

    public final void setDeviceModel() {
        String MODEL = Build.MODEL;
        ensureMutable();
        ((E) delegate).p1();
    }

    public final void setDeviceName(String name) {
        ensureMutable();
        ((E) delegate).r1(name);
    }

    public final void setDeviceType(int type) {
        ensureMutable();
        ((E) delegate).s1(type);
    }

    public final void setDeviceId(String id) {
        ensureMutable();
        ((E) delegate).t1(id);
    }

    /**
     * A plain read with no mutability check, so it also works after the object can no longer be
     * changed.
     */
    public final String getDeviceName() {
        return ((E) delegate).p();
    }

    public final void setDeviceVersion(String version) {
        ensureMutable();
        ((E) delegate).u1(version);
    }

    public final void setDeviceOs(String osver) {
        ensureMutable();
        ((E) delegate).v1(osver);
    }

    public final void setDeviceTime(long time) {
        ensureMutable();
        ((E) delegate).w1(time);
    }

    public final void clearDeviceTime() {
        ensureMutable();
        ((E) delegate).x1();
    }

    public final void setDeviceRegion(String region) {
        ensureMutable();
        ((E) delegate).y1(region);
    }

    public final void setDeviceOptIn(boolean optIn) {
        ensureMutable();
        ((E) delegate).A1(optIn);
    }

    public final void setDeviceLocale(String locale) {
        ensureMutable();
        ((E) delegate).C1(locale);
    }

    /**
     * Hands the Q instance to MeasurementBase. The delegate field that every method casts to E is
     * inherited from there.
     */
    public MeasurementEventBuilder(Q builder) {
        super(builder);
    }
}
