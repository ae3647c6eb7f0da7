// Stand-in for the Fabric loader's Mixin start: a Java agent that runs every net.minecraft class through the Mixin transformer.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

public final class MixinAgent
{
    public static final List<String> APPLIED = new CopyOnWriteArrayList<>();
    public static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    static final List<IMixinConfig> CONFIGS = new CopyOnWriteArrayList<>();
    static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation instrumentation) throws Exception
    {
        MixinBootstrap.init();
        FabricLoaderImpl.readModJson().getAsJsonArray("mixins").forEach(e ->
                Mixins.addConfiguration(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString()));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        Mixins.getConfigs().forEach(config -> CONFIGS.add(config.getConfig()));
        instrumentation.addTransformer(new ClassFileTransformer()
        {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes)
            {
                // Only classes under net/minecraft/ pass through Mixin here, while Fabric's Knot
                // class loader also lets mixins target the classes of other mods.
                if (name == null || !name.startsWith("net/minecraft/"))
                    return null;
                try
                {
                    byte[] out = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    if (out == bytes)
                        return null;
                    APPLIED.add(name);
                    return out;
                }
                catch (Throwable t)
                {
                    // The JVM drops exceptions from transformers silently; keep them for the Launcher.
                    ERRORS.add(t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    /** The Mixin service: classes and resources come from the system class loader. */
    public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IClassTracker
    {
        @Override
        public String getName()
        {
            return "Stand-in Fabric";
        }

        @Override
        public boolean isValid()
        {
            return true;
        }

        @Override
        public void offer(IMixinInternal internal)
        {
            super.offer(internal);
            if (internal instanceof IMixinTransformerFactory factory)
                transformer = factory.createTransformer();
        }

        @Override
        public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel()
        {
            return MixinEnvironment.CompatibilityLevel.JAVA_17;
        }

        @Override
        public IClassProvider getClassProvider()
        {
            return this;
        }

        @Override
        public IClassBytecodeProvider getBytecodeProvider()
        {
            return this;
        }

        @Override
        public ITransformerProvider getTransformerProvider()
        {
            return null;
        }

        @Override
        public IClassTracker getClassTracker()
        {
            return this;
        }

        @Override
        public IMixinAuditTrail getAuditTrail()
        {
            return null;
        }

        @Override
        public Collection<String> getPlatformAgents()
        {
            return List.of(Side.class.getName());
        }

        @Override
        public IContainerHandle getPrimaryContainer()
        {
            return new ContainerHandleVirtual(getName());
        }

        @Override
        public InputStream getResourceAsStream(String name)
        {
            return ClassLoader.getSystemResourceAsStream(name);
        }

        @Override
        public URL[] getClassPath()
        {
            return new URL[0];
        }

        @Override
        public Class<?> findClass(String name) throws ClassNotFoundException
        {
            return findClass(name, true);
        }

        @Override
        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException
        {
            return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
        }

        @Override
        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException
        {
            return findClass(name, initialize);
        }

        @Override
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException
        {
            return getClassNode(name, true, 0);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException
        {
            return getClassNode(name, runTransformers, 0);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException
        {
            // The runTransformers flag is ignored and the raw class bytes are read, while Fabric's
            // service runs the transformers on request.
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class"))
            {
                if (in == null)
                    throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, readerFlags);
                return node;
            }
        }

        @Override
        public void registerInvalidClass(String name)
        {
        }

        @Override
        public boolean isClassLoaded(String name)
        {
            // Always false, so Mixin is never told that a target class was loaded before its
            // mixins were ready; Fabric asks its class loader.
            return false;
        }

        @Override
        public String getClassRestrictions(String name)
        {
            return "";
        }
    }

    /** Tells Mixin this is the client side, so the config's client mixins apply too. */
    public static final class Side extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent
    {
        @Override
        public void init()
        {
        }

        @Override
        public String getSideName()
        {
            return "CLIENT";
        }

        @Override
        public Collection<IContainerHandle> getMixinContainers()
        {
            return null;
        }
    }

    public static final class Bootstrap implements IMixinServiceBootstrap
    {
        @Override
        public String getName()
        {
            return "Stand-in Fabric";
        }

        @Override
        public String getServiceClassName()
        {
            return Service.class.getName();
        }

        @Override
        public void bootstrap()
        {
        }
    }

    public static final class Properties implements IGlobalPropertyService
    {
        private record Key(String name) implements IPropertyKey
        {
        }

        private final Map<IPropertyKey, Object> values = new HashMap<>();

        @Override
        public IPropertyKey resolveKey(String name)
        {
            return new Key(name);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key)
        {
            return (T) values.get(key);
        }

        @Override
        public void setProperty(IPropertyKey key, Object value)
        {
            values.put(key, value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue)
        {
            return (T) values.getOrDefault(key, defaultValue);
        }

        @Override
        public String getPropertyString(IPropertyKey key, String defaultValue)
        {
            Object value = values.get(key);
            return value == null ? defaultValue : value.toString();
        }
    }
}
