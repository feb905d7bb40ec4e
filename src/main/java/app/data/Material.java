/*
 * Plain material record: a name, five colours, shininess, a texture list and an opacity that
 * defaults to fully opaque.
 */
package app.data;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.utils.Array;

public class Material {
	public String name;

	public Color diffuse;
	public Color specular;
	public Color ambient;
	public Color emissive;
	public Color reflection;

	public float shininess;

	public float opacity = 1;

	public Array<Emitter> textures;
}
