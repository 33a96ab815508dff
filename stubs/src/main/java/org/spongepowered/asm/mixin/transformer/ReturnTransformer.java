// Mixin transformer stand-in: runs a returned value through the @At("RETURN") injections of the
// mixins that the configs named in META-INF/neoforge.mods.toml apply to the method's class.
package org.spongepowered.asm.mixin.transformer;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class ReturnTransformer {
    private static final String MIXIN = Type.getDescriptor(Mixin.class);

    public static <R> R onReturn(Class<?> target, String method, R value, Object... args) {
        ClassLoader loader = target.getClassLoader();
        try {
            for (var toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                for (String line : new String(toml.openStream().readAllBytes()).split("\n")) {
                    // Only config lines count, by their first quoted value; NeoForge parses the
                    // TOML.
                    if (!line.startsWith("config")) continue;
                    var config = new JsonParser().parse(new InputStreamReader(
                            loader.getResourceAsStream(line.split("\"")[1]))).getAsJsonObject();
                    for (var name : config.getAsJsonArray("mixins")) {
                        String mixin = config.get("package").getAsString() + "." + name.getAsString();
                        ClassNode node = new ClassNode();
                        new ClassReader(loader.getResourceAsStream(mixin.replace('.', '/') + ".class")).accept(node, 0);
                        // Only a class literal in value matches; Mixin also matches string names
                        // in targets.
                        if (node.invisibleAnnotations.stream()
                                .noneMatch(a -> a.desc.equals(MIXIN) &&
                                        a.values.contains(List.of(Type.getType(target))))) {
                            continue;
                        }
                        for (var handler : Class.forName(mixin).getDeclaredMethods()) {
                            Inject inject = handler.getAnnotation(Inject.class);
                            // Only RETURN injections on a method of this name run here; Mixin also
                            // handles other injection points.
                            if (inject == null || !List.of(inject.method()).contains(method)
                                    || !inject.at()[0].value().equals("RETURN")) continue;
                            var cir = new CallbackInfoReturnable<>(method, inject.cancellable(), value);
                            Object[] params = Arrays.copyOf(args, args.length + 1);
                            params[args.length] = cir;
                            handler.setAccessible(true);
                            handler.invoke(null, params);
                            value = cir.getReturnValue();
                        }
                    }
                }
            }
            return value;
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
