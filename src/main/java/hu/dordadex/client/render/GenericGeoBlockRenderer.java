/*
 * Loads a block model from a geometry JSON resource with a "minecraft:geometry" array and draws it
 * into a VertexConsumer. On first use per model location, getModel parses the bones into a
 * parent/child tree and each cube into eight prebuilt corners plus per-face UV rectangles, divided
 * by the texture size; the result goes into a static cache shared by every instance. render and
 * renderAtlas walk the root bones depth first. Each bone and each cube gets its own matching
 * m_85836_/m_85849_ pair on the PoseStack and is rotated about its pivot. Each face then emits
 * four vertices, with UVs spread across the face's extent. Model units are divided by 16 and the X
 * axis is mirrored while loading.
 */
package hu.dordadex.client.render;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import hu.dordadex.DordaDexMod;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class GenericGeoBlockRenderer {
    /**
     * Used for texture_width or texture_height when the geometry description omits them, so UV
     * pixel values are divided by 128.
     */
    private static final int DEFAULT_TEXTURE_SIZE = 128;
    /**
     * Shared by all renderers and keyed only by model location, so two renderers with the same
     * model but different textures parse it once; entries are never removed, and a failed load is
     * not stored, so it is retried on the next call.
     */
    private static final Map<ResourceLocation, ModelData> CACHE = new HashMap<>();

    private final ResourceLocation modelLocation;
    /**
     * Only handed out by getTextureLocation; nothing in this class binds or samples it, so the
     * caller must pick a buffer that already uses this texture.
     */
    private final ResourceLocation textureLocation;

    public GenericGeoBlockRenderer(ResourceLocation modelLocation, ResourceLocation textureLocation) {
        this.modelLocation = modelLocation;
        this.textureLocation = textureLocation;
    }

    public ResourceLocation getTextureLocation() {
        return textureLocation;
    }

    /**
     * Draws every bone in opaque white (255 for all channels) with no texture-index filter, so
     * each face that has UV data is emitted.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        render(poseStack, buffer, packedLight, packedOverlay, boneName -> true, 255, 255, 255, 255, null);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, Predicate<String> boneFilter, int red, int green, int blue, int alpha) {
        render(poseStack, buffer, packedLight, packedOverlay, boneFilter, red, green, blue, alpha, null);
    }

    /**
     * A null textureIndexFilter draws all faces; a value draws only faces whose "texture" index
     * equals it, which lets a caller split one model across several buffers.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, Predicate<String> boneFilter, int red, int green, int blue, int alpha, Integer textureIndexFilter) {
        ModelData model = getModel(modelLocation);
        // getModel returns null only after an IOException, which it has already logged, so the
        // frame simply draws nothing.
        if (model == null) {
            return;
        }

        model.roots.forEach(root -> renderBone(root, poseStack, buffer, packedLight, packedOverlay, boneFilter, red, green, blue, alpha, textureIndexFilter));
    }

    /**
     * Same traversal as render, but every UV is remapped into the given sprite's bounds, so the
     * buffer can use a shared atlas instead of a standalone texture.
     */
    public void renderAtlas(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, Predicate<String> boneFilter, int red, int green, int blue, int alpha, Integer textureIndexFilter, TextureAtlasSprite sprite) {
        ModelData model = getModel(modelLocation);
        if (model == null) {
            return;
        }

        model.roots.forEach(root -> renderBoneAtlas(root, poseStack, buffer, packedLight, packedOverlay, boneFilter, red, green, blue, alpha, textureIndexFilter, sprite));
    }

    /**
     * Depth-first walk; every child is drawn inside this bone's pushed pose, so a parent's pivot
     * rotation carries down to all of its descendants.
     */
    private static void renderBone(Bone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, Predicate<String> boneFilter, int red, int green, int blue, int alpha, Integer textureIndexFilter) {
        poseStack.m_85836_();
        applyTransform(poseStack, bone.pivot, bone.rotation);

        // The filter only hides this bone's own cubes: its transform is already applied and its
        // children are still visited and tested on their own names, so hiding a parent does not
        // hide its children.
        if (boneFilter.test(bone.name)) {
            for (Cube cube : bone.cubes) {
                renderCube(cube, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha, textureIndexFilter);
            }
        }

        for (Bone child : bone.children) {
            renderBone(child, poseStack, buffer, packedLight, packedOverlay, boneFilter, red, green, blue, alpha, textureIndexFilter);
        }

        // Pairs with the m_85836_ call at the top; the transform must be popped after the children
        // so that sibling bones do not inherit this bone's rotation.
        poseStack.m_85849_();
    }

    /**
     * Mirror of renderBone that passes the sprite down to renderCubeAtlas; any change to the
     * traversal has to be made in both methods.
     */
    private static void renderBoneAtlas(Bone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, Predicate<String> boneFilter, int red, int green, int blue, int alpha, Integer textureIndexFilter, TextureAtlasSprite sprite) {
        poseStack.m_85836_();
        applyTransform(poseStack, bone.pivot, bone.rotation);

        if (boneFilter.test(bone.name)) {
            for (Cube cube : bone.cubes) {
                renderCubeAtlas(cube, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha, textureIndexFilter, sprite);
            }
        }

        for (Bone child : bone.children) {
            renderBoneAtlas(child, poseStack, buffer, packedLight, packedOverlay, boneFilter, red, green, blue, alpha, textureIndexFilter, sprite);
        }

        poseStack.m_85849_();
    }

    private static void renderCube(Cube cube, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int red, int green, int blue, int alpha, Integer textureIndexFilter) {
        // A cube's own pivot rotation is pushed separately so that it affects only this cube and
        // not the other cubes of the same bone.
        poseStack.m_85836_();
        applyTransform(poseStack, cube.pivot, cube.rotation);

        // The matrices are read after the cube transform, so they combine every ancestor bone's
        // rotation with this cube's rotation.
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        // The normals are fixed unit axes in model space and are passed with the normal matrix, so
        // a rotated cube's lighting follows its rotation; a face key missing from cube.faces
        // yields null and the face is skipped.
        renderFace(buffer, matrix4f, matrix3f, cube.faces.get("west"), cube.west, packedLight, packedOverlay, -1, 0, 0, FaceDirection.WEST, red, green, blue, alpha, textureIndexFilter);
        renderFace(buffer, matrix4f, matrix3f, cube.faces.get("east"), cube.east, packedLight, packedOverlay, 1, 0, 0, FaceDirection.EAST, red, green, blue, alpha, textureIndexFilter);
        renderFace(buffer, matrix4f, matrix3f, cube.faces.get("north"), cube.north, packedLight, packedOverlay, 0, 0, -1, FaceDirection.NORTH, red, green, blue, alpha, textureIndexFilter);
        renderFace(buffer, matrix4f, matrix3f, cube.faces.get("south"), cube.south, packedLight, packedOverlay, 0, 0, 1, FaceDirection.SOUTH, red, green, blue, alpha, textureIndexFilter);
        renderFace(buffer, matrix4f, matrix3f, cube.faces.get("up"), cube.up, packedLight, packedOverlay, 0, 1, 0, FaceDirection.UP, red, green, blue, alpha, textureIndexFilter);
        renderFace(buffer, matrix4f, matrix3f, cube.faces.get("down"), cube.down, packedLight, packedOverlay, 0, -1, 0, FaceDirection.DOWN, red, green, blue, alpha, textureIndexFilter);

        // Undoes only the cube transform and leaves the bone's pose in place for the next cube.
        poseStack.m_85849_();
    }

    private static void renderCubeAtlas(Cube cube, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int red, int green, int blue, int alpha, Integer textureIndexFilter, TextureAtlasSprite sprite) {
        poseStack.m_85836_();
        applyTransform(poseStack, cube.pivot, cube.rotation);

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        renderFaceAtlas(buffer, matrix4f, matrix3f, cube.faces.get("west"), cube.west, packedLight, packedOverlay, -1, 0, 0, FaceDirection.WEST, red, green, blue, alpha, textureIndexFilter, sprite);
        renderFaceAtlas(buffer, matrix4f, matrix3f, cube.faces.get("east"), cube.east, packedLight, packedOverlay, 1, 0, 0, FaceDirection.EAST, red, green, blue, alpha, textureIndexFilter, sprite);
        renderFaceAtlas(buffer, matrix4f, matrix3f, cube.faces.get("north"), cube.north, packedLight, packedOverlay, 0, 0, -1, FaceDirection.NORTH, red, green, blue, alpha, textureIndexFilter, sprite);
        renderFaceAtlas(buffer, matrix4f, matrix3f, cube.faces.get("south"), cube.south, packedLight, packedOverlay, 0, 0, 1, FaceDirection.SOUTH, red, green, blue, alpha, textureIndexFilter, sprite);
        renderFaceAtlas(buffer, matrix4f, matrix3f, cube.faces.get("up"), cube.up, packedLight, packedOverlay, 0, 1, 0, FaceDirection.UP, red, green, blue, alpha, textureIndexFilter, sprite);
        renderFaceAtlas(buffer, matrix4f, matrix3f, cube.faces.get("down"), cube.down, packedLight, packedOverlay, 0, -1, 0, FaceDirection.DOWN, red, green, blue, alpha, textureIndexFilter, sprite);

        poseStack.m_85849_();
    }

    private static void renderFace(VertexConsumer buffer, Matrix4f pose, Matrix3f normalMatrix, Face face, Vertex[] vertices, int packedLight, int packedOverlay, float normalX, float normalY, float normalZ, FaceDirection direction, int red, int green, int blue, int alpha, Integer textureIndexFilter) {
        // Skips faces without UV data, faces not built by buildVertices, and faces whose texture
        // index differs when a filter is given; Integer-to-int comparison unboxes the filter,
        // which the null check makes possible.
        if (face == null || vertices == null || (textureIndexFilter != null && face.textureIndex != textureIndexFilter)) {
            return;
        }

        // The first pass finds the face's bounding box in its two in-plane axes, so UVs can be
        // spread from the real corner positions, including inflate, rather than from the stored
        // size.
        float minPrimary = Float.POSITIVE_INFINITY;
        float maxPrimary = Float.NEGATIVE_INFINITY;
        float minSecondary = Float.POSITIVE_INFINITY;
        float maxSecondary = Float.NEGATIVE_INFINITY;

        for (Vertex vertex : vertices) {
            float primary = getPrimaryAxis(vertex, direction);
            float secondary = getSecondaryAxis(vertex, direction);
            minPrimary = Math.min(minPrimary, primary);
            maxPrimary = Math.max(maxPrimary, primary);
            minSecondary = Math.min(minSecondary, secondary);
            maxSecondary = Math.max(maxSecondary, secondary);
        }

        // A range is zero when the face has no extent in that axis, for example a cube with size 0
        // in one dimension.
        float primaryRange = maxPrimary - minPrimary;
        float secondaryRange = maxSecondary - minSecondary;

        for (Vertex vertex : vertices) {
            float primary = getPrimaryAxis(vertex, direction);
            float secondary = getSecondaryAxis(vertex, direction);
            // Progress runs from 0 at the smallest projected coordinate to 1 at the largest; the
            // zero-range guard avoids a 0/0 NaN and pins every vertex to the rectangle's start
            // instead.
            float uProgress = primaryRange == 0.0F ? 0.0F : (primary - minPrimary) / primaryRange;
            float vProgress = secondaryRange == 0.0F ? 0.0F : (secondary - minSecondary) / secondaryRange;
            // Example: u0 = 0.25 and uSize = 0.125; the corner at minPrimary gets u = 0.25 and the
            // corner at maxPrimary gets 0.375, so the four corners span exactly the face's UV
            // rectangle.
            float u = face.u0 + face.uSize * uProgress;
            float v = face.v0 + face.vSize * vProgress;
            addVertex(buffer, pose, normalMatrix, vertex.x, vertex.y, vertex.z, u, v, packedLight, packedOverlay, normalX, normalY, normalZ, red, green, blue, alpha);
        }
    }

    /**
     * Same corner-to-UV mapping as renderFace, then a second mapping into the sprite; the two
     * copies of this logic must stay in step.
     */
    private static void renderFaceAtlas(VertexConsumer buffer, Matrix4f pose, Matrix3f normalMatrix, Face face, Vertex[] vertices, int packedLight, int packedOverlay, float normalX, float normalY, float normalZ, FaceDirection direction, int red, int green, int blue, int alpha, Integer textureIndexFilter, TextureAtlasSprite sprite) {
        if (face == null || vertices == null || (textureIndexFilter != null && face.textureIndex != textureIndexFilter)) {
            return;
        }

        float minPrimary = Float.POSITIVE_INFINITY;
        float maxPrimary = Float.NEGATIVE_INFINITY;
        float minSecondary = Float.POSITIVE_INFINITY;
        float maxSecondary = Float.NEGATIVE_INFINITY;

        for (Vertex vertex : vertices) {
            float primary = getPrimaryAxis(vertex, direction);
            float secondary = getSecondaryAxis(vertex, direction);
            minPrimary = Math.min(minPrimary, primary);
            maxPrimary = Math.max(maxPrimary, primary);
            minSecondary = Math.min(minSecondary, secondary);
            maxSecondary = Math.max(maxSecondary, secondary);
        }

        float primaryRange = maxPrimary - minPrimary;
        float secondaryRange = maxSecondary - minSecondary;
        // The four sprite bounds are read once per face, before the loop, because they are the
        // same for every vertex of the face.
        float spriteU0 = sprite.m_118409_();
        float spriteU1 = sprite.m_118410_();
        float spriteV0 = sprite.m_118411_();
        float spriteV1 = sprite.m_118412_();

        for (Vertex vertex : vertices) {
            float primary = getPrimaryAxis(vertex, direction);
            float secondary = getSecondaryAxis(vertex, direction);
            float uProgress = primaryRange == 0.0F ? 0.0F : (primary - minPrimary) / primaryRange;
            float vProgress = secondaryRange == 0.0F ? 0.0F : (secondary - minSecondary) / secondaryRange;
            float localU = face.u0 + face.uSize * uProgress;
            float localV = face.v0 + face.vSize * vProgress;
            // Remap the model-local UV into the sprite's region of the atlas
            float u = spriteU0 + (spriteU1 - spriteU0) * localU;
            // Example: sprite U bounds 0.5 and 0.75 with localU = 0.25 give u = 0.5 + 0.25 * 0.25
            // = 0.5625; a localU of 1 lands on the sprite's far edge.
            float v = spriteV0 + (spriteV1 - spriteV0) * localV;
            addVertex(buffer, pose, normalMatrix, vertex.x, vertex.y, vertex.z, u, v, packedLight, packedOverlay, normalX, normalY, normalZ, red, green, blue, alpha);
        }
    }

    /**
     * Each chained call takes one attribute group, in the order the arguments show: position with
     * the pose matrix, color, UV, overlay, light, then normal with the normal matrix; m_5752_ ends
     * the vertex, so the four calls per face form one quad.
     */
    private static void addVertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, float x, float y, float z, float u, float v, int packedLight, int packedOverlay, float normalX, float normalY, float normalZ, int red, int green, int blue, int alpha) {
        consumer.m_252986_(pose, x, y, z)
                .m_6122_(red, green, blue, alpha)
                .m_7421_(u, v)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_252939_(normal, normalX, normalY, normalZ)
                .m_5752_();
    }

    /**
     * Rotates about the pivot: shift by the pivot in block units, apply rotation[2], rotation[1]
     * and rotation[0] in that order about their axes, then shift back, so the pivot point itself
     * stays fixed.
     */
    private static void applyTransform(PoseStack poseStack, float[] pivot, float[] rotation) {
        // Pivots are stored in model pixels, so they are divided by 16 here; origins and sizes
        // were already divided while loading.
        poseStack.m_252880_(pivot[0] / 16.0F, pivot[1] / 16.0F, pivot[2] / 16.0F);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(rotation[2]));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation[1]));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(rotation[0]));
        // Without this inverse shift the whole bone would be moved by its pivot instead of only
        // rotated around it.
        poseStack.m_252880_(-(pivot[0] / 16.0F), -(pivot[1] / 16.0F), -(pivot[2] / 16.0F));
    }

    /**
     * Parses the resource on the first request and serves later requests from CACHE; exceptions
     * other than IOException, such as malformed JSON or a missing key, are not caught here and
     * reach the caller.
     */
    private static ModelData getModel(ResourceLocation modelLocation) {
        if (CACHE.containsKey(modelLocation)) {
            return CACHE.get(modelLocation);
        }

        try {
            // m_215593_ is called inside the try, so a missing resource takes the same
            // logged-and-null path as a read error.
            Resource resource = Minecraft.m_91087_().m_91098_().m_215593_(modelLocation);
            try (InputStreamReader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                // Only the first geometry entry is read; any further entries in the array are
                // ignored.
                JsonObject geometry = root.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
                JsonArray bonesJson = geometry.getAsJsonArray("bones");
                JsonObject description = geometry.has("description") ? geometry.getAsJsonObject("description") : new JsonObject();
                // These sizes are the divisors for every UV in this model, so each pixel
                // coordinate turns into a 0..1 fraction of the texture.
                int textureWidth = description.has("texture_width") ? description.get("texture_width").getAsInt() : DEFAULT_TEXTURE_SIZE;
                int textureHeight = description.has("texture_height") ? description.get("texture_height").getAsInt() : DEFAULT_TEXTURE_SIZE;
                ModelData model = new ModelData();
                Map<String, Bone> bones = new HashMap<>();
                List<Bone> orderedBones = new ArrayList<>();

                // The first pass creates every bone before any parent links are made, because a
                // bone may name a parent that appears later in the array.
                for (JsonElement boneElement : bonesJson) {
                    JsonObject boneJson = boneElement.getAsJsonObject();
                    Bone bone = new Bone();
                    bone.name = boneJson.get("name").getAsString();
                    bone.parentName = boneJson.has("parent") ? boneJson.get("parent").getAsString() : null;
                    bone.pivot = convertPivot(readVec3(boneJson, "pivot", new float[]{0.0F, 0.0F, 0.0F}));
                    bone.rotation = convertRotation(readVec3(boneJson, "rotation", new float[]{0.0F, 0.0F, 0.0F}));
                    bone.cubes = readCubes(boneJson, textureWidth, textureHeight);
                    // A repeated bone name replaces the earlier map entry, so children attach to
                    // the last bone with that name, while both bones stay in orderedBones.
                    bones.put(bone.name, bone);
                    orderedBones.add(bone);
                }

                // Bones whose parent is missing are treated as roots
                for (Bone bone : orderedBones) {
                    // A bone with no "parent" key is also treated as a root, and roots keep the
                    // order in which they appear in the JSON.
                    if (bone.parentName != null && bones.containsKey(bone.parentName)) {
                        bones.get(bone.parentName).children.add(bone);
                    } else {
                        model.roots.add(bone);
                    }
                }

                // Only a fully built model is cached, so a partial tree is never stored.
                CACHE.put(modelLocation, model);
                return model;
            }
        } catch (IOException e) {
            DordaDexMod.LOGGER.error("Failed to load geo model {}", modelLocation, e);
            return null;
        }
    }

    /**
     * Returns an empty list when the bone has no "cubes" key, which gives a bone that only carries
     * a transform for its children.
     */
    private static List<Cube> readCubes(JsonObject boneJson, int textureWidth, int textureHeight) {
        List<Cube> cubes = new ArrayList<>();
        if (!boneJson.has("cubes")) {
            return cubes;
        }

        for (JsonElement cubeElement : boneJson.getAsJsonArray("cubes")) {
            JsonObject cubeJson = cubeElement.getAsJsonObject();
            Cube cube = new Cube();
            float[] rawOrigin = readArray(cubeJson.getAsJsonArray("origin"));
            float[] rawSize = readArray(cubeJson.getAsJsonArray("size"));
            // The size is needed here because mirroring X turns the cube's far edge into its new
            // minimum.
            cube.origin = convertOrigin(rawOrigin, rawSize);
            cube.size = new float[]{rawSize[0] / 16.0F, rawSize[1] / 16.0F, rawSize[2] / 16.0F};
            cube.pivot = convertPivot(readVec3(cubeJson, "pivot", new float[]{0.0F, 0.0F, 0.0F}));
            cube.rotation = convertRotation(readVec3(cubeJson, "rotation", new float[]{0.0F, 0.0F, 0.0F}));
            // Inflate stays in pixel units here; buildVertices divides it by 16.
            cube.inflate = cubeJson.has("inflate") ? cubeJson.get("inflate").getAsFloat() : 0.0F;
            cube.faces = new HashMap<>();

            // Per-face UV: an object keyed by face name, each face with its own rectangle. Face
            // names are copied as given, but rendering only looks up west, east, north, south, up
            // and down.
            if (cubeJson.has("uv") && cubeJson.get("uv").isJsonObject()) {
                JsonObject uvJson = cubeJson.getAsJsonObject("uv");
                for (Map.Entry<String, JsonElement> entry : uvJson.entrySet()) {
                    if (!entry.getValue().isJsonObject()) {
                        continue;
                    }
                    JsonObject faceJson = entry.getValue().getAsJsonObject();
                    // A face object missing either "uv" or "uv_size" is left out, so that face is
                    // never drawn.
                    if (!faceJson.has("uv") || !faceJson.has("uv_size")) {
                        continue;
                    }
                    float[] uv = readArray(faceJson.getAsJsonArray("uv"));
                    float[] uvSize = readArray(faceJson.getAsJsonArray("uv_size"));
                    Face face = new Face();
                    face.u0 = uv[0] / textureWidth;
                    face.v0 = uv[1] / textureHeight;
                    face.uSize = uvSize[0] / textureWidth;
                    face.vSize = uvSize[1] / textureHeight;
                    // A missing or JSON-null "texture" counts as index 0, which is also what box
                    // UV faces get.
                    face.textureIndex = faceJson.has("texture") && !faceJson.get("texture").isJsonNull() ? faceJson.get("texture").getAsInt() : 0;
                    cube.faces.put(entry.getKey(), face);
                }
            } else if (cubeJson.has("uv") && cubeJson.get("uv").isJsonArray()) {
                float[] baseUv = readArray(cubeJson.getAsJsonArray("uv"));
                populateBoxUv(cube, rawSize, baseUv, textureWidth, textureHeight);
            }

            cubes.add(cube);
            // The vertex arrays are built after the cube is listed, which is fine because the list
            // holds the same object that buildVertices fills.
            buildVertices(cube);
        }

        return cubes;
    }

    /**
     * Lays out the six faces in the usual unfolded-box strip, using raw pixel sizes: a top row of
     * up and down, and below it east, north, west and south.
     */
    private static void populateBoxUv(Cube cube, float[] rawSize, float[] baseUv, int textureWidth, int textureHeight) {
        float sx = rawSize[0];
        float sy = rawSize[1];
        float sz = rawSize[2];

        // Example: size (4, 2, 6) at base (0, 0) puts north at (6, 6) size 4×2, east at (0, 6)
        // 6×2, west at (10, 6), south at (16, 6), up at (6, 0) 4×6 and down at (10, 0) 4×6.
        putFace(cube, "north", baseUv[0] + sz, baseUv[1] + sz, sx, sy, textureWidth, textureHeight);
        putFace(cube, "east", baseUv[0], baseUv[1] + sz, sz, sy, textureWidth, textureHeight);
        putFace(cube, "south", baseUv[0] + sz + sx + sz, baseUv[1] + sz, sx, sy, textureWidth, textureHeight);
        putFace(cube, "west", baseUv[0] + sz + sx, baseUv[1] + sz, sz, sy, textureWidth, textureHeight);
        putFace(cube, "up", baseUv[0] + sz, baseUv[1], sx, sz, textureWidth, textureHeight);
        putFace(cube, "down", baseUv[0] + sz + sx, baseUv[1], sx, sz, textureWidth, textureHeight);
    }

    /**
     * Converts one pixel rectangle into texture fractions; with the default 128 width, u = 6
     * becomes 0.046875.
     */
    private static void putFace(Cube cube, String name, float u, float v, float uSize, float vSize, int textureWidth, int textureHeight) {
        Face face = new Face();
        face.u0 = u / textureWidth;
        face.v0 = v / textureHeight;
        face.uSize = uSize / textureWidth;
        face.vSize = vSize / textureHeight;
        face.textureIndex = 0;
        cube.faces.put(name, face);
    }

    private static void buildVertices(Cube cube) {
        // Inflate grows every side outward by the same amount, so inflate 0.5 moves each face
        // 0.03125 blocks out and the box grows by twice that per axis.
        float inflate = cube.inflate / 16.0F;
        float ox = cube.origin[0];
        float oy = cube.origin[1];
        float oz = cube.origin[2];
        float sx = cube.size[0];
        float sy = cube.size[1];
        float sz = cube.size[2];

        // In these names "Left/Right" is low/high z and "Back/Front" is low/high x. The eight
        // corners are shared by the six face arrays below.
        Vertex bottomLeftBack = new Vertex(ox - inflate, oy - inflate, oz - inflate);
        Vertex bottomRightBack = new Vertex(ox - inflate, oy - inflate, oz + sz + inflate);
        Vertex topLeftBack = new Vertex(ox - inflate, oy + sy + inflate, oz - inflate);
        Vertex topRightBack = new Vertex(ox - inflate, oy + sy + inflate, oz + sz + inflate);
        Vertex topLeftFront = new Vertex(ox + sx + inflate, oy + sy + inflate, oz - inflate);
        Vertex topRightFront = new Vertex(ox + sx + inflate, oy + sy + inflate, oz + sz + inflate);
        Vertex bottomLeftFront = new Vertex(ox + sx + inflate, oy - inflate, oz - inflate);
        Vertex bottomRightFront = new Vertex(ox + sx + inflate, oy - inflate, oz + sz + inflate);

        // Each array holds the four corners of one side: west and east sit at low and high x,
        // north and south at low and high z, and down and up at low and high y. Their order sets
        // the quad's winding.
        cube.west = new Vertex[]{topRightBack, topLeftBack, bottomLeftBack, bottomRightBack};
        cube.east = new Vertex[]{topLeftFront, topRightFront, bottomRightFront, bottomLeftFront};
        cube.north = new Vertex[]{topLeftBack, topLeftFront, bottomLeftFront, bottomLeftBack};
        cube.south = new Vertex[]{topRightFront, topRightBack, bottomRightBack, bottomRightFront};
        cube.up = new Vertex[]{topRightBack, topRightFront, topLeftFront, topLeftBack};
        cube.down = new Vertex[]{bottomLeftBack, bottomLeftFront, bottomRightFront, bottomRightBack};
    }

    // Model X axis is mirrored relative to the world
    private static float[] convertPivot(float[] rawPivot) {
        // Only X is negated; pivots stay in pixel units until applyTransform divides them.
        return new float[]{-rawPivot[0], rawPivot[1], rawPivot[2]};
    }

    /**
     * Mirroring across X reverses the sense of rotation about the Y and Z axes, and index 0 is
     * negated as well, so only the value at index 2 keeps its sign.
     */
    private static float[] convertRotation(float[] rawRotation) {
        return new float[]{-rawRotation[0], -rawRotation[1], rawRotation[2]};
    }

    /**
     * Example: origin x 2 with size 4 spans pixels 2..6, which mirrors to -6..-2, so the new
     * minimum is -6/16 = -0.375.
     */
    private static float[] convertOrigin(float[] rawOrigin, float[] rawSize) {
        return new float[]{-(rawOrigin[0] + rawSize[0]) / 16.0F, rawOrigin[1] / 16.0F, rawOrigin[2] / 16.0F};
    }

    /**
     * A fresh fallback array is passed at each call site, so the shared default is never aliased
     * between bones or cubes.
     */
    private static float[] readVec3(JsonObject json, String key, float[] fallback) {
        return json.has(key) ? readArray(json.getAsJsonArray(key)) : fallback;
    }

    /**
     * The length follows the JSON array; callers index up to 2, so shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    private static float[] readArray(JsonArray array) {
        float[] result = new float[array.size()];
        for (int i = 0; i < array.size(); i++) {
            result[i] = array.get(i).getAsFloat();
        }
        return result;
    }

    /**
     * Projects a vertex onto the face's horizontal texture axis. The sign decides which edge gets
     * u0, so flipping a case mirrors that face's texture.
     */
    private static float getPrimaryAxis(Vertex vertex, FaceDirection direction) {
        return switch (direction) {
            case WEST -> vertex.z;
            case EAST -> -vertex.z;
            case NORTH -> -vertex.x;
            case SOUTH -> vertex.x;
            case UP -> -vertex.x;
            case DOWN -> vertex.x;
        };
    }

    /**
     * For the four side faces v grows downward, because the negated y puts the top edge at v0; up
     * and down use z in opposite senses.
     */
    private static float getSecondaryAxis(Vertex vertex, FaceDirection direction) {
        return switch (direction) {
            case WEST, EAST, NORTH, SOUTH -> -vertex.y;
            case UP -> -vertex.z;
            case DOWN -> vertex.z;
        };
    }

    /**
     * Chooses the in-plane axes in getPrimaryAxis and getSecondaryAxis; the normal vector itself
     * is passed separately by the caller.
     */
    private enum FaceDirection {
        WEST,
        EAST,
        NORTH,
        SOUTH,
        UP,
        DOWN
    }

    /**
     * Holds only the root bones; every other bone is reached through children.
     */
    private static final class ModelData {
        private final List<Bone> roots = new ArrayList<>();
    }

    /**
     * The pivot is mirrored but in pixels, and the rotation is in the mirrored sign convention;
     * cubes and children are filled while loading and are not changed while rendering.
     */
    private static final class Bone {
        private String name;
        private String parentName;
        private float[] pivot;
        private float[] rotation;
        private List<Cube> cubes;
        private final List<Bone> children = new ArrayList<>();
    }

    /**
     * Origin and size are in block units after mirroring, while pivot and inflate stay in pixels.
     * The six vertex arrays are null until buildVertices runs.
     */
    private static final class Cube {
        private float[] origin;
        private float[] size;
        private float[] pivot;
        private float[] rotation;
        private float inflate;
        private Map<String, Face> faces;
        private Vertex[] west;
        private Vertex[] east;
        private Vertex[] north;
        private Vertex[] south;
        private Vertex[] up;
        private Vertex[] down;
    }

    /**
     * The rectangle is in texture fractions. textureIndex is compared against the optional filter
     * during rendering.
     */
    private static final class Face {
        private float u0;
        private float v0;
        private float uSize;
        private float vSize;
        private int textureIndex;
    }

    /**
     * One corner position in model block units; corners are shared between the face arrays of the
     * same cube.
     */
    private static final class Vertex {
        private final float x;
        private final float y;
        private final float z;

        private Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
