#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs on the class path, makes R with
# Debian's aapt and tells Robolectric where the manifest and the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/android"

unpack() { # unpack AAR classes-dir
	local dir=$t/aar/exploded/$(basename "$1" .aar)
	if [ ! -d "$dir" ]; then
		mkdir -p "$dir"
		unzip -qo "$1" -d "$dir"
	fi
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
	return 0
}
for aar in "$t"/aar/main/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aar/test/*.aar; do
	[ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done

appcompat=$(ls -d "$t"/aar/exploded/appcompat-v7-*)
aapt package -f -m --auto-add-overlay \
	-M src/main/AndroidManifest.xml -S src/main/res -S "$appcompat/res" \
	--extra-packages android.support.v7.appcompat \
	-I /usr/share/android-framework-res/framework-res.apk \
	-J "$t/generated-sources/r" -F "$t/android/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
EOF
