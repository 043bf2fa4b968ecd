/*
 * Builds the coroutine Main dispatcher once, during class initialization, from the factories the
 * service iterator yields. The factory with the highest load priority is chosen and handed the
 * full list to create the dispatcher. If no factory exists or creation fails, an
 * IllegalStateException is thrown from the static block, so the first access to mainDispatcher
 * fails with ExceptionInInitializerError and any later access fails too.
 */
package app.core.data.util.tracking.analytics;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.sequences.SequencesKt__SequencesKt;

public final class MainDispatcherHolder {
    @JvmField
    public static final MainCoroutineDispatcher mainDispatcher;

    private static MainCoroutineDispatcher createMainDispatcher() {
        List factories;
        MainCoroutineDispatcher dispatcher = null;
        Throwable creationError = null;
        // The iterator is collected into a list first, because the list is walked here and then
        // passed whole to the chosen factory.
        factories = kotlin.sequences.a.g(SequencesKt__SequencesKt.b(LanguageUtils.factoryIterator()));
        Iterator it = factories.iterator();
        Object obj = null;
        if (it.hasNext()) {
            obj = it.next();
            if (it.hasNext()) {
                int loadPriority = ((MainDispatcherFactory) obj).getLoadPriority();
                do {
                    Object next = it.next();
                    int loadPriority2 = ((MainDispatcherFactory) next).getLoadPriority();
                    // The comparison is strict, so ties keep the earlier factory. Example:
                    // priorities 0, 2, 2 select the second factory.
                    if (loadPriority < loadPriority2) {
                        obj = next;
                        loadPriority = loadPriority2;
                    }
                } while (it.hasNext());
            }
        }
        MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) obj;
        // With no factory at all, dispatcher stays null and the exception below has no cause.
        if (mainDispatcherFactory != null) {
            try {
                dispatcher = mainDispatcherFactory.createDispatcher(factories);
            } catch (Throwable e) {
                // Any failure during creation gives a hint from the factory and then ends
                // in the missing-module exception below, which keeps it as the cause.
                creationError = e;
                mainDispatcherFactory.hintOnError();
            }
        }
        if (dispatcher != null) {
            return dispatcher;
        }
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'", creationError);
    }

    static {
        // Reading this value makes sure SystemProps is initialized first.
        int initValue = SystemProps.initValue;
        String propertyOrNull;
        try {
            // A SecurityException is treated the same as an unset property.
            propertyOrNull = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
            propertyOrNull = null;
        }
        // The flag is parsed but does not change how the dispatcher is looked up.
        if (propertyOrNull != null) {
            Boolean.parseBoolean(propertyOrNull);
        }
        mainDispatcher = createMainDispatcher();
    }
}
