// Stand-in for Forge 36 (not the real game): FML's part of loading the mod, done once per JVM.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.fml.loading.moddiscovery.Scanner;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class StandInLoader {
	private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
	private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
	private static final String HOLDER = "Lnet/minecraftforge/registries/ObjectHolder;";
	private static volatile String activeNamespace;
	private static boolean started;
	private static Object mod;
	private static RuntimeException failure;

	/** The id of the mod now loading, "minecraft" outside of loading. */
	public static String activeNamespace() {
		String ns = activeNamespace;
		return ns != null ? ns : "minecraft";
	}

	/** Loads the mod (first call) and returns its instance; later calls return at once. */
	public static synchronized Object load() {
		if (started) {
			if (failure != null)
				throw new IllegalStateException("The mod failed to load", failure);
			return mod;
		}
		started = true;
		try {
			mod = loadMod();
			return mod;
		} catch (Throwable t) {
			failure = t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
			throw failure;
		} finally {
			activeNamespace = null;
		}
	}

	private static Object loadMod() throws Exception {
		ClassLoader loader = StandInLoader.class.getClassLoader();
		URL toml = loader.getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the classpath");
		List<String> modIds = modIds(toml);
		if (modIds.isEmpty())
			throw new IllegalStateException("No modId in " + toml);
		// Only the first modId gets its @Mod class built and its subscribers registered, though
		// every id goes into the mod list; FML constructs each mod the file declares.
		String modId = modIds.get(0);
		Path root = rootOf(toml);
		ModFileScanData scan = Scanner.scan(root);
		ModFileInfo file = new ModFileInfo(new ModFile(root, scan));
		for (String id : modIds)
			ModList.get().addModFile(id, file);

		activeNamespace = modId;
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Object instance = construct(scan, modId, loader);
		// The annotation's Dist value is never read, so each matching subscriber is registered on
		// either side, whereas FML skips those not meant for the running dist.
		for (ModFileScanData.AnnotationData a : find(scan, SUBSCRIBER, ElementType.TYPE)) {
			Object modid = a.getAnnotationData().get("modid");
			if (modid != null && !"".equals(modid) && !modId.equals(modid))
				continue;
			IEventBus bus = "MOD".equals(a.getAnnotationData().get("bus")) ? modBus : MinecraftForge.EVENT_BUS;
			bus.register(Class.forName(a.getClassType().getClassName(), true, loader));
		}
		register(modBus, scan, loader, ForgeRegistries.BLOCKS);
		register(modBus, scan, loader, ForgeRegistries.ITEMS);
		register(modBus, scan, loader, ForgeRegistries.ENTITIES);
		register(modBus, scan, loader, ForgeRegistries.SOUND_EVENTS);
		register(modBus, scan, loader, ForgeRegistries.CONTAINERS);
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new FMLCommonSetupEvent());
		// Client setup is posted on any side, while FML fires it only on a client, and no
		// inter-mod enqueue or process events are posted here.
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new ModelRegistryEvent());
		modBus.post(new FMLLoadCompleteEvent());
		return instance;
	}

	private static List<String> modIds(URL toml) throws IOException {
		String text;
		try (InputStream in = toml.openStream()) {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			text = new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
		List<String> ids = new ArrayList<>();
		// Only a double-quoted modId at the start of a line is matched, unlike FML's full TOML
		// parse.
		Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
		while (m.find())
			ids.add(m.group(1));
		return ids;
	}

	/** The directory or jar that holds META-INF/mods.toml. */
	private static Path rootOf(URL toml) throws Exception {
		if ("jar".equals(toml.getProtocol())) {
			String spec = toml.getPath();
			return Paths.get(new URI(spec.substring(0, spec.indexOf("!/"))));
		}
		return Paths.get(toml.toURI()).getParent().getParent();
	}

	private static List<ModFileScanData.AnnotationData> find(ModFileScanData scan, String descriptor, ElementType target) {
		List<ModFileScanData.AnnotationData> found = new ArrayList<>();
		for (ModFileScanData.AnnotationData a : scan.getAnnotations())
			if (a.getTargetType() == target && a.getAnnotationType().getDescriptor().equals(descriptor))
				found.add(a);
		return found;
	}

	private static Object construct(ModFileScanData scan, String modId, ClassLoader loader) throws Exception {
		for (ModFileScanData.AnnotationData a : find(scan, MOD, ElementType.TYPE)) {
			if (!modId.equals(a.getAnnotationData().get("value")))
				continue;
			Constructor<?> c = Class.forName(a.getClassType().getClassName(), true, loader).getDeclaredConstructor();
			c.setAccessible(true);
			try {
				return c.newInstance();
			} catch (InvocationTargetException e) {
				throw rethrow(e.getCause());
			}
		}
		throw new IllegalStateException("No @Mod(\"" + modId + "\") class in the mod's classes");
	}

	private static <T> void register(IEventBus modBus, ModFileScanData scan, ClassLoader loader, IForgeRegistry<T> registry) throws Exception {
		// Only these five registries get a Register event; a field's @ObjectHolder value is used
		// alone as the name, and class-level @ObjectHolder annotations are not read.
		modBus.post(new RegistryEvent.Register<T>(registry));
		for (ModFileScanData.AnnotationData a : find(scan, HOLDER, ElementType.FIELD)) {
			String owner = a.getClassType().getClassName();
			Field field = Class.forName(owner, false, loader).getDeclaredField(a.getMemberName());
			if (!Modifier.isStatic(field.getModifiers()) || !registry.getRegistrySuperType().isAssignableFrom(field.getType()))
				continue;
			Object value = registry.getValue(new ResourceLocation((String) a.getAnnotationData().get("value")));
			if (value == null) {
				System.err.println("[StandInLoader] @ObjectHolder " + owner + "." + field.getName() + ": nothing registered as "
						+ a.getAnnotationData().get("value"));
				continue;
			}
			Class.forName(owner, true, loader);
			sun.misc.Unsafe unsafe = unsafe();
			unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
		}
	}

	private static sun.misc.Unsafe unsafe() throws Exception {
		Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		return (sun.misc.Unsafe) f.get(null);
	}

	private static RuntimeException rethrow(Throwable t) {
		if (t instanceof RuntimeException)
			return (RuntimeException) t;
		if (t instanceof Error)
			throw (Error) t;
		return new RuntimeException(t);
	}
}
