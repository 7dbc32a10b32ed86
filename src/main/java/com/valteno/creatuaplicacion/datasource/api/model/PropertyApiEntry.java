/*
 * Turns one property listing from an API response into a Property model. parseProperty copies the
 * scalar fields directly and converts the integer flags to booleans. It flattens the two extras
 * lists into text through parseExtras. It builds the image list through parseCImages, which passes
 * each picture to PictureApiEntry.parsePicture. No value is checked here, and each call builds
 * fresh objects, so one entry can be parsed more than once.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PropertyApiEntry {
    long id;
    String titulo;
    String descripcion;
    int habitaciones;
    int banos;
    int metroscuadrados;
    /**
     * Lists of text labels. Each one becomes a single comma-joined string on the model, and a null
     * list becomes empty text.
     */
    List<String> extras;
    List<String> otrosextras;
    String certificado;
    int certificadoactivo;
    float latitud;
    float longitud;
    String localidad;
    String provincia;
    float preciototal;
    int estado;
    String telefono;
    String ubicacion;
    int mostrardireccionexacta;
    int tipoinmueble;
    int tiponegocio;
    int tipovivienda;
    /**
     * May be null, in which case parseCImages returns an empty list instead of throwing.
     */
    List<PictureApiEntry> images;
    // Amenity flags, 1 when the property has it, under the names that the filter request sends.
    int ascensor, trastero, parkingcomunitario, garajeprivado, lavadero, electrodomesticos, amueblado,
            noamueblado, calefaccion, aireacondicionado, patio, balcon, zonacomunitaria, terraza,
            piscinacomunitaria, jardinprivado, piscina;

    public Property parseProperty() {
        Property item = new Property();

        item.setId(id);
        item.setTitle(titulo);
        item.setDescription(descripcion);
        item.setNumberOfRooms(habitaciones);
        item.setNumberOfBathrooms(banos);
        item.setSurface(metroscuadrados);
        item.setCertificate(certificado);
        item.setCertificateStatus(certificadoactivo);
        item.setLatitude(latitud);
        item.setLongitude(longitud);
        item.setLocality(localidad);
        item.setProvince(provincia);
        item.setPrice(preciototal);
        item.setTelephone(telefono);
        item.setLocationStr(ubicacion);
        item.setStatus(estado);
        // Any positive value counts as true here. The amenity flags below need exactly 1, so a
        // value of 2 shows the exact location but would leave an amenity false.
        item.setShowExactLocation(mostrardireccionexacta > 0);
        item.setExtras(parseExtras(extras));
        item.setMoreExtras(parseExtras(otrosextras));
        // Each amenity is true only when its field equals 1. Zero, an unassigned field or any
        // other number gives false.
        item.setHasElevator(ascensor == 1);
        item.setHasStorageRoom(trastero == 1);
        item.setHasCommunityParking(parkingcomunitario == 1);
        item.setHasPrivateParking(garajeprivado == 1);
        item.setHasLaundry(lavadero == 1);
        item.setHasHomeAppliances(electrodomesticos == 1);
        item.setHasFurniture(amueblado == 1);
        item.setHasNoFurniture(noamueblado == 1);
        item.setHasHeating(calefaccion == 1);
        item.setHasCooling(aireacondicionado == 1);
        item.setHasCourtyard(patio == 1);
        item.setHasBalcony(balcon == 1);
        item.setHasCommunityZone(zonacomunitaria == 1);
        item.setHasTerrace(terraza == 1);
        item.setHasCommunityPool(piscinacomunitaria == 1);
        item.setHasGarden(jardinprivado == 1);
        item.setHasPrivatePool(piscina == 1);
        item.setPropertyType(tipoinmueble);
        item.setHomeType(tipovivienda);
        item.setBusinessType(tiponegocio);
        // parseCImages builds a new list on every call, so the Property does not share a list with
        // this entry.
        item.setImages(parseCImages());

        return item;
    }

    /**
     * Returns a new list in the same order as images, or an empty list when images is null. A null
     * element inside images would throw when parsePicture is called on it.
     */
    public List<CImage> parseCImages() {
        List<CImage> imagesList = new ArrayList<>();
        if (images != null) {
            for (PictureApiEntry image : images) {
                imagesList.add(image.parsePicture());
            }
        }
        return imagesList;
    }

    /**
     * A null list returns empty text, so the model never receives null here. Otherwise the entries
     * are joined through StringUtil.join with a comma as separator.
     */
    public String parseExtras (List<String> extras) {
        return extras == null ? "" : StringUtil.join(",", extras);
    }
}
