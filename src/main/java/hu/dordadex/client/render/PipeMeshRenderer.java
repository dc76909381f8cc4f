/*
 * Draws a pipe as raw textured quads read from a JSON mesh rather than from a bone-based model.
 * The mesh is parsed on the first render call and then kept on the instance. Both render overloads
 * feed each cached quad's four vertices straight into the vertex consumer, using the current top
 * pose.
 */
package hu.dordadex.client.render;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class PipeMeshRenderer extends GenericGeoBlockRenderer {
    private final ResourceLocation model;
    /**
     * Null until the first successful load and never cleared after that, so a changed mesh
     * resource is not re-read by this instance.
     */
    private List<Quad> quads;

    public PipeMeshRenderer(String name) {
        this(name, "industrial_pipes");
    }

    /**
     * Both paths are built from plain names. For example, "pipe_short" with the default texture
     * gives mesh/pipe_short.json and textures/block/industrial_pipes.png.
     */
    public PipeMeshRenderer(String name, String texture) {
        super(
                new ResourceLocation("dordadex", "mesh/" + name + ".json"),
                new ResourceLocation("dordadex", "textures/block/" + texture + ".png"));
        this.model = new ResourceLocation("dordadex", "mesh/" + name + ".json");
    }

    private List<Quad> load() {
        if (quads != null) {
            return quads;
        }
        List<Quad> loaded = new ArrayList<>();
        // If the mesh is missing or unreadable, the IOException is rethrown below as an
        // IllegalStateException that names the model path.
        try (InputStream stream = Minecraft.m_91087_().m_91098_().m_215595_(model);
             InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            JsonArray array = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("quads");
            for (JsonElement element : array) {
                JsonObject q = element.getAsJsonObject();
                float[][] positions = new float[4][3];
                float[][] uv = new float[4][2];
                // Only the first four vertices and UVs of each quad are read. A shorter array
                // makes Gson throw, and any extra entries are ignored.
                for (int i = 0; i < 4; i++) {
                    JsonArray p = q.getAsJsonArray("vertices").get(i).getAsJsonArray();
                    JsonArray tex = q.getAsJsonArray("uv").get(i).getAsJsonArray();
                    // Pixel coordinates to block units, centred on x/z; UVs normalised to a 96x32 texture
                    positions[i] = new float[] {
                            (p.get(0).getAsFloat() - 8.0F) / 16.0F,
                            p.get(1).getAsFloat() / 16.0F,
                            (p.get(2).getAsFloat() - 8.0F) / 16.0F
                    };
                    // For example, a vertex at pixel (16, 8, 0) becomes (0.5, 0.5, -0.5), and a UV
                    // of (48, 16) becomes (0.5, 0.5).
                    uv[i] = new float[] {
                            tex.get(0).getAsFloat() / 96.0F,
                            tex.get(1).getAsFloat() / 32.0F
                    };
                }
                JsonArray n = q.getAsJsonArray("normal");
                loaded.add(new Quad(positions, uv, new float[] {
                        n.get(0).getAsFloat(), n.get(1).getAsFloat(), n.get(2).getAsFloat()
                }));
            }
        } catch (IOException exception) {
            throw new IllegalStateException("Cannot load pipe model " + model, exception);
        }
        // The field is assigned only after the whole file has parsed, so a failed load leaves
        // quads null and the next render tries again.
        quads = loaded;
        return quads;
    }

    @Override
    public void render(PoseStack poses, VertexConsumer buffer, int light, int overlay) {
        // Defaults to drawing every quad untinted and fully opaque.
        this.render(poses, buffer, light, overlay, name -> true, 255, 255, 255, 255);
    }

    @Override
    public void render(PoseStack poses, VertexConsumer buffer, int light, int overlay, Predicate<String> boneFilter,
                       int red, int green, int blue, int alpha) {
        // The top pose is read once; its matrix transforms each position and its normal matrix
        // transforms each normal.
        PoseStack.Pose pose = poses.m_85850_();
        for (Quad q : load()) {
            for (int i = 0; i < 4; i++) {
                float[] p = q.positions[i];
                buffer.m_252986_(pose.m_252922_(), p[0], p[1], p[2])
                        .m_6122_(red, green, blue, alpha)
                        .m_7421_(q.uv[i][0], q.uv[i][1])
                        .m_86008_(overlay)
                        .m_85969_(light)
                        .m_252939_(pose.m_252943_(), q.normal[0], q.normal[1], q.normal[2])
                        .m_5752_();
            }
        }
    }

    private record Quad(float[][] positions, float[][] uv, float[] normal) {
    }
}
