#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied into target/aars, puts their
# classes on the class paths, makes R and the resource package with Debian's aapt, and writes the
# files the tests read: Robolectric's test_config.properties, the portal stand-in's TLS key (also
# the tests' trust store) and a hosts file that points both portal hosts at this machine.
set -e
t=target; pw=$1
rm -rf $t/aar; mkdir -p $t/aar/test $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res); pkgs=()
for a in $t/aars/main/*.aar; do
	d=$t/aar/$(basename "$a" .aar)
	unzip -qo "$a" -d "$d"
	unzip -qo "$d/classes.jar" -d $t/classes
	for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
	if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
		res+=(-S "$d/res")
		pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
	fi
done
for a in $t/aars/test/*.aar; do
	unzip -qo "$a" classes.jar -d $t/aar/test && unzip -qo $t/aar/test/classes.jar -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
	-M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
	-J $t/generated-sources/r -F $t/app.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=in.peldeto.onlineexam
END
echo "127.0.0.1 www.examportal.example www.exam-portal.example" > $t/hosts
[ -f $t/portal.p12 ] || keytool -genkeypair -alias portal -keyalg RSA -keysize 2048 -validity 3650 \
	-dname CN=www.examportal.example -ext SAN=dns:www.examportal.example,dns:www.exam-portal.example \
	-storetype PKCS12 -keystore $t/portal.p12 -storepass "$pw" -keypass "$pw" 2>/dev/null
