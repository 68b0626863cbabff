#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, and aapt
# makes R for the app and for each AAR's package, and target/resources.ap_ for Robolectric.
set -e
cd target
mkdir -p classes r
S=""; P=""
for a in aar/*.aar; do
	d=${a%.aar}
	unzip -qo "$a" -d "$d"
	[ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
	[ ! -d "$d/res" ] || S="$S -S $d/res"
	P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
	-I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -J r -F resources.ap_
