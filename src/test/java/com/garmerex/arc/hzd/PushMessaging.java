package com.garmerex.arc.hzd;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The host's push service for tests and the start driver: Firebase Cloud Messaging's servers,
 * which issue this install's registration token and keep its topic subscriptions. FirebaseMessaging
 * answers from here: one token per run, and the set of topics subscribed.
 */
@Implements(FirebaseMessaging.class)
public class PushMessaging {
    private static FirebaseMessaging instance;
    private static String token;
    /** The topics this install is subscribed to. */
    public static final Set<String> topics = new LinkedHashSet<>();

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = allocate();
        }
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        if (token == null) {
            token = "fcm-" + UUID.randomUUID();
        }
        return Tasks.forResult(token);
    }

    @Implementation
    protected Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    @Resetter
    public static void reset() {
        instance = null;
        token = null;
        topics.clear();
    }

    /** The client object without its Play-services wiring; every call used here is answered above. */
    private static FirebaseMessaging allocate() {
        try {
            Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            FirebaseMessaging messaging = (FirebaseMessaging) unsafe.getClass().getMethod("allocateInstance", Class.class)
                    .invoke(unsafe, FirebaseMessaging.class);
            for (Method method : FirebaseMessaging.class.getDeclaredMethods()) {
                if (method.getName().equals("$$robo$init")) {
                    method.setAccessible(true);
                    method.invoke(messaging);
                }
            }
            return messaging;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
