#!/usr/bin/env bash
# Makes what an Android build would: unpacks the AARs' classes and resources, copies the cascades
# and fonts from Debian's packages, and runs aapt for R.java and the binary resource table.
# Called by Maven in generate-sources with the local repository's path.
set -euo pipefail
repo="$1"
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/generated-res/raw $t/assets

unpack() { # aar, folder, classes destination, unzip patterns...
    local aar="$1" dir="$2" dest="$3"; shift 3
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" classes.jar 'res/*' -d "$dir" || [ $? -eq 11 ]
    unzip -qo "$dir/classes.jar" "$@" -d "$dest" || [ $? -eq 11 ]
}
vpi=$repo/fr/avianey/com/viewpagerindicator/library/2.4.1.1/library-2.4.1.1.aar
cv=$repo/com/quickbirdstudios/opencv/4.5.3.0/opencv-4.5.3.0.aar
unpack "$vpi" $t/aar/vpi $t/classes '*'
# its Utils is left out: stubs/ holds the stand-in
unpack "$cv" $t/aar/opencv $t/classes 'org/opencv/android/*' 'org/opencv/engine/*' -x 'org/opencv/android/Utils.class'
for aar in $(find "$repo/androidx/test/monitor" "$repo/androidx/test/espresso/espresso-idling-resource" -name '*.aar' 2>/dev/null); do
    unpack "$aar" $t/aar/$(basename "$aar" .aar) $t/test-classes '*'
done

cp /usr/share/opencv4/lbpcascades/lbpcascade_frontalface.xml $t/generated-res/raw/lbpcascade_frontalface.xml
cp /usr/share/opencv4/haarcascades/haarcascade_smile.xml $t/generated-res/raw/haarcascade_smile_1.xml
for font in IRYekan.otf GOTHIC.TTF Byekan.ttf; do
    cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf $t/assets/$font
done

aapt package -f -m --auto-add-overlay --extra-packages com.viewpagerindicator:org.opencv \
    -M src/main/AndroidManifest.xml -S src/main/res -S $t/aar/vpi/res -S $t/aar/opencv/res \
    -S $t/generated-res -A $t/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
