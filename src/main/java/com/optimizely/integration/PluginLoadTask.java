/*
 * Runs in the background to load optional parts by name through the application class loader,
 * steered by four flags. These parts are static sharedInstance(Optimizely) hooks on an editor
 * module and a view module, and a fixed list of plugin classes handed to the plugin manager. A
 * fourth step reflectively reads static OptlyField and OptlyMember fields of registeredClasses.
 * Missing classes are tolerated and other reflection failures are logged. When scanFields is set,
 * the field and member registries are told the scan finished, even if no class loader was
 * available.
 */
package com.optimizely.integration;

import android.content.Context;
import android.os.AsyncTask;

import com.optimizely.Optimizely;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class PluginLoadTask extends AsyncTask {
    /**
     * Loaded reflectively in this order; a name that cannot be found is logged and the remaining
     * plugins still load.
     */
    private static final String[] pluginClassNames = {
            "com.optimizely.integrations.amplitude.OptimizelyAmplitudeIntegration",
            "com.optimizely.integrations.localytics.OptimizelyLocalyticsIntegration",
            "com.optimizely.integrations.mixpanel.OptimizelyMixpanelIntegration",
            "com.optimizely.integrations.universalanalytics.OptimizelyUniversalAnalyticsIntegration"};

    // Classes whose static optly fields are touched so that they get initialised
    private static final List<Class> registeredClasses = new ArrayList<Class>();

    /**
     * Flags the caller sets before executing the task; each flag left false skips its step.
     */
    public boolean scanFields;
    public boolean loadPlugins;
    public boolean loadEditorModule;
    public boolean loadViewModule;
    private final Optimizely optimizely;

    @Override
    protected Object doInBackground(Object[] objects) {
        Context context = optimizely.context.getApplicationContext();
        ClassLoader classLoader = null;
        if (context != null) {
            classLoader = context.getClassLoader();
        }
        // Without an application context or class loader, every loading step is skipped.
        if (classLoader != null) {
            if (loadEditorModule) {
                try {
                    // The class is loaded without running its static initialisers, then its static
                    // sharedInstance(Optimizely) is invoked with a null receiver; a missing class
                    // is silently ignored.
                    Method sharedInstance = Class.forName("com.optimizely.OptimizelyEditorModule", false,
                            classLoader).getDeclaredMethod("sharedInstance", Optimizely.class);
                    sharedInstance.setAccessible(true);
                    sharedInstance.invoke(null, optimizely);
                } catch (ClassNotFoundException e) {
                    // The editor module is optional
                } catch (NoSuchMethodException e) {
                    optimizely.log(true, "OptimizelyEditorModule", "No sharedInstance method available on editor module",
                            new Object[0]);
                } catch (InvocationTargetException e) {
                    optimizely.log(true, "OptimizelyEditorModule", "Unable to run sharedInstance method on editor module",
                            new Object[0]);
                } catch (IllegalAccessException e) {
                    optimizely.log(true, "OptimizelyEditorModule", "Permission denied while trying to start editor module",
                            new Object[0]);
                }
            }

            // Same sequence as the editor module, applied to the view module.
            if (loadViewModule) {
                try {
                    Method sharedInstance = Class.forName("com.optimizely.OptimizelyViewModule", false, classLoader)
                            .getDeclaredMethod("sharedInstance", Optimizely.class);
                    sharedInstance.setAccessible(true);
                    sharedInstance.invoke(null, optimizely);
                } catch (ClassNotFoundException e) {
                    // The view module is optional
                } catch (InvocationTargetException e) {
                    optimizely.log(true, "OptimizelyViewModule", "Unable to run sharedInstance method on view module",
                            new Object[0]);
                } catch (NoSuchMethodException e) {
                    optimizely.log(true, "OptimizelyViewModule", "No shared method available on view module",
                            new Object[0]);
                } catch (IllegalAccessException e) {
                    optimizely.log(true, "OptimizelyViewModule", "Permission denied while trying to start view module",
                            new Object[0]);
                }
            }

            if (loadPlugins) {
                for (String className : pluginClassNames) {
                    try {
                        // Needs an accessible no-argument constructor; the second argument to
                        // addPlugin is true whenever the running state is anything other than
                        // STARTED.
                        OptimizelyPlugin plugin = (OptimizelyPlugin) Class.forName(className, false, classLoader)
                                .newInstance();
                        optimizely.pluginManager.addPlugin(plugin,
                                Optimizely.getRunningState() != Optimizely.RunningState.STARTED);
                    } catch (ClassNotFoundException e) {
                        optimizely.log(false, PluginLoadTask.class.getSimpleName(),
                                String.format("Unable to find class for plugin %s", className), new Object[0]);
                    } catch (IllegalAccessException e) {
                        optimizely.log(false, PluginLoadTask.class.getSimpleName(),
                                String.format("Unable to access plugin %s", className), new Object[0]);
                    } catch (InstantiationException e) {
                        optimizely.log(false, PluginLoadTask.class.getSimpleName(),
                                String.format("Unable to instantiate plugin %s", className), new Object[0]);
                    }
                }
            }

            if (scanFields) {
                // registeredClasses is a static list shared by every task instance.
                for (Class clazz : registeredClasses) {
                    Field[] fields = clazz.getDeclaredFields();
                    if (fields != null) {
                        for (Field field : fields) {
                            int modifiers = field.getModifiers();
                            if (Modifier.isStatic(modifiers)) {
                                Class<com.optimizely.field.OptlyField> optlyClass = com.optimizely.field.OptlyField.class;
                                Class fieldType = field.getType();
                                // Only static fields declared exactly as OptlyField or OptlyMember
                                // qualify; reading one with get(null) forces its class to
                                // initialise, and the value is discarded.
                                if (optlyClass.equals(fieldType) || com.optimizely.member.OptlyMember.class.equals(fieldType)) {
                                    field.setAccessible(true);
                                    try {
                                        field.get(null);
                                    } catch (IllegalAccessException e) {
                                        optimizely.log(false, PluginLoadTask.class.getSimpleName(),
                                                String.format("Unable to access optly fields for %s", clazz.getSimpleName()),
                                                new Object[0]);
                                    }
                                }
                            }
                        }
                    } else {
                        // A null field array stops the scan for all remaining classes, not just
                        // this one.
                        break;
                    }
                }
            }
        }

        // Runs on the background thread after loading, outside the class-loader check, so the
        // registries are notified whenever scanFields is set.
        if (scanFields) {
            optimizely.fieldRegistry.onFieldsScanned();
            optimizely.memberRegistry.onMembersScanned();
        }

        return null;
    }

    public PluginLoadTask(Optimizely optimizelyManager) {
        this.optimizely = optimizelyManager;
    }
}
