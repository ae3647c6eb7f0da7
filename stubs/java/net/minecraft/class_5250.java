// Stand-in for Minecraft's MutableText (intermediary class_5250): a literal or translatable text with siblings.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Text holds a literal or a key plus a flat formatting list rather than a Style. It always
 * translates from every en_us.json found under assets on the class path, loaded once, instead of
 * the game's chosen language.
 */
public class class_5250 implements class_2561
{
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String literal, String key, Object... args)
    {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text)
    {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 format)
    {
        formatting.add(format);
        return this;
    }

    public List<class_2561> method_10855()
    {
        return siblings;
    }

    public String getString()
    {
        StringBuilder builder = new StringBuilder(literal != null ? literal : translate());
        siblings.forEach(s -> builder.append(s.getString()));
        return builder.toString();
    }

    // A missing key shows the key itself; %s and %1$s take the arguments, texts as their strings.
    private String translate()
    {
        String value = language().get(key);
        if (value == null)
        {
            // Unlike the game's translatable text, there is no fallback string to try before
            // showing the key.
            return key;
        }
        Object[] values = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
        try
        {
            return String.format(value, values);
        }
        catch (IllegalFormatException e)
        {
            return value;
        }
    }

    // The stand-in language: every assets/*/lang/en_us.json on the class path.
    private static synchronized Map<String, String> language()
    {
        if (language == null)
        {
            language = new HashMap<>();
            try
            {
                for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets")))
                {
                    URI uri = url.toURI();
                    if (uri.getScheme().equals("jar"))
                    {
                        try
                        {
                            FileSystems.newFileSystem(uri, Map.of());
                        }
                        catch (FileSystemAlreadyExistsException ignored)
                        {
                        }
                    }
                    try (Stream<Path> namespaces = Files.list(Path.of(uri)))
                    {
                        for (Path file : namespaces.map(n -> n.resolve("lang/en_us.json")).filter(Files::exists).toList())
                        {
                            try (Reader reader = Files.newBufferedReader(file))
                            {
                                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
                                {
                                    language.put(e.getKey(), e.getValue().getAsString());
                                }
                            }
                        }
                    }
                }
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
            catch (URISyntaxException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return language;
    }

    public boolean equals(Object o)
    {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && siblings.equals(t.siblings) && formatting.equals(t.formatting);
    }

    public int hashCode()
    {
        return Objects.hash(literal, key, Arrays.hashCode(args), siblings, formatting);
    }
}
